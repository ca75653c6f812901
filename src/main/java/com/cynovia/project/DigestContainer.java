/*
 * Pairs one MessageDigest, SHA-256 when DispatchCallback kind 6 creates it, with a state verifier,
 * so Glide's FactoryPools can lend and reclaim it.
 */
package com.cynovia.project;

import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;

import java.security.MessageDigest;

/**
 * A pooled message digest for hashing cache keys.
 */
public final class DigestContainer implements FactoryPools.Poolable {
    public final MessageDigest messageDigest;
    public final StateVerifier stateVerifier = StateVerifier.newInstance();

    public DigestContainer(MessageDigest messageDigest) {
        this.messageDigest = messageDigest;
    }

    @Override
    public StateVerifier getVerifier() {
        return stateVerifier;
    }
}
