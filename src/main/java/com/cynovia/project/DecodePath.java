package com.cynovia.project;

import android.util.Log;

import androidx.core.util.Pools;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.data.DataRewinder;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * One way from data to a transcoded resource: the decoders are tried in list order on the rewound
 * data, the first non-null resource is transcoded. When no decoder gives a resource, every
 * decoder's failure is reported in one GlideException.
 */
public class DecodePath {
    public final Class dataClass;
    public final List decoders;
    public final ResourceTranscoder transcoder;
    public final Pools.Pool listPool;
    public final String failureMessage;

    public DecodePath(Class dataClass, Class resourceClass, Class transcodeClass, List decoders,
                      ResourceTranscoder transcoder, Pools.Pool listPool) {
        this.dataClass = dataClass;
        this.decoders = decoders;
        this.transcoder = transcoder;
        this.listPool = listPool;
        this.failureMessage = "Failed DecodePath{" + dataClass.getSimpleName() + "->"
                + resourceClass.getSimpleName() + "->" + transcodeClass.getSimpleName() + "}";
    }

    /**
     * The hub is the caller's decode callback; this copy applies no transformation of its own, so
     * the decoded resource goes straight to the transcoder.
     */
    public Resource decode(int width, int height, Options options, DataRewinder rewinder,
                           SdkCallbackHub callback) throws GlideException {
        return transcoder.transcode(decodeResource(rewinder, width, height, options), options);
    }

    private Resource decodeResource(DataRewinder rewinder, int width, int height, Options options)
            throws GlideException {
        List exceptions = (List) Preconditions.checkNotNull(listPool.acquire());
        try {
            Resource result = null;
            for (int i = 0, size = decoders.size(); i < size; i++) {
                ResourceDecoder decoder = (ResourceDecoder) decoders.get(i);
                try {
                    if (decoder.handles(rewinder.rewindAndGet(), options)) {
                        result = decoder.decode(rewinder.rewindAndGet(), width, height, options);
                    }
                } catch (IOException | RuntimeException | OutOfMemoryError e) {
                    if (Log.isLoggable("DecodePath", Log.VERBOSE)) {
                        Log.v("DecodePath", "Failed to decode data for " + decoder, e);
                    }
                    exceptions.add(e);
                }
                if (result != null) {
                    return result;
                }
            }
            throw new GlideException(failureMessage, new ArrayList(exceptions));
        } finally {
            listPool.release(exceptions);
        }
    }

    @Override
    public String toString() {
        return "DecodePath{ dataClass=" + dataClass + ", decoders=" + decoders + ", transcoder="
                + transcoder + '}';
    }
}
