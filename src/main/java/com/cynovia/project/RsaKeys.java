package com.cynovia.project;

import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;

/**
 * The RSA keys of the payment module. Nothing in the module sets them, so they hold only what a
 * caller gives them; a signature check without a key fails.
 */
public final class RsaKeys {

    /** The pay server's public key, for checking the signature of its answers. */
    public static RSAPublicKey publicKey;

    public static RSAPrivateKey privateKey;

    private RsaKeys() {
    }
}
