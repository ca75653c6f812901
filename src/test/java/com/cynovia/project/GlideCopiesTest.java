/*
 * Robolectric tests of helpers built on Glide. LoadPath tries DecodePaths in order.
 * ModelLoaderRegistry builds composite loaders and guards against recursion. CacheableUrl resolves
 * its lazy headers and gets a SHA-256 key. ResourceReleaser packs a length as ASCII digits.
 * Transformations apply to drawables and to a GIF's first frame. Each test builds its objects
 * directly from small fakes rather than running a Glide request. The exception is the GIF check,
 * which takes its bitmap pool from the Glide singleton.
 */
package com.cynovia.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ShapeDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.data.DataRewinder;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.model.LazyHeaderFactory;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.UnitTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;
import com.bumptech.glide.util.pool.FactoryPools;

import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GlideCopiesTest {

    /**
     * Builds a String-to-String DecodePath with a single decoder. That decoder throws the given
     * exception, or, when failure is null, returns the data with the suffix appended. The unit
     * transcoder then passes the result through unchanged.
     */
    static DecodePath path(IOException failure, String suffix) {
        ResourceDecoder<String, String> decoder = new ResourceDecoder<String, String>() {
            public boolean handles(String data, Options options) { return true; }
            public Resource<String> decode(String data, int w, int h, Options options) throws IOException {
                if (failure != null) throw failure;
                return new SimpleResource<>(data + suffix);
            }
        };
        return new DecodePath(String.class, String.class, String.class, Collections.singletonList(decoder),
                new UnitTranscoder<String>(), FactoryPools.threadSafeList());
    }

    /**
     * Every decode receives the text data; cleanup has nothing to free.
     */
    static final DataRewinder<String> REWINDER = new DataRewinder<String>() {
        public String rewindAndGet() { return "data"; }
        public void cleanup() { }
    };

    @Test
    public void loadPathTakesTheFirstDecodedResultAndReportsEveryFailure() throws Exception {
        IOException bad1 = new IOException("bad1"), bad2 = new IOException("bad2");
        // The first path fails, the second gives data-2 and the third would give data-3. The
        // result therefore shows that paths are tried in order and the first success is returned.
        LoadPath good = new LoadPath(String.class, String.class, String.class,
                Arrays.asList(path(bad1, ""), path(null, "-2"), path(null, "-3")), FactoryPools.threadSafeList());
        assertEquals("data-2", good.load(1, 1, new Options(), REWINDER, null).get());

        // When every path fails, load throws a GlideException whose message names the three types.
        // It holds one cause per path, and getRootCauses unwraps these to the original
        // IOExceptions in path order.
        LoadPath failing = new LoadPath(String.class, String.class, String.class,
                Arrays.asList(path(bad1, ""), path(bad2, "")), FactoryPools.threadSafeList());
        try {
            failing.load(1, 1, new Options(), REWINDER, null);
            fail();
        } catch (GlideException e) {
            assertTrue(e.getMessage().startsWith("Failed LoadPath{String->String->String}"));
            assertEquals(2, e.getCauses().size());
            assertEquals(Arrays.asList(bad1, bad2), e.getRootCauses());
        }
    }

    /**
     * Returns a factory that always builds the given loader. When seen is passed, build first asks
     * the multi factory for a String-to-Object loader and records it. That shows what the registry
     * offers while a build is already in progress.
     */
    static ModelLoaderFactory<String, Object> factory(ModelLoader<String, Object> loader, ModelLoader<?, ?>[] seen) {
        return new ModelLoaderFactory<String, Object>() {
            public ModelLoader<String, Object> build(MultiModelLoaderFactory multiFactory) {
                if (seen != null) seen[0] = multiFactory.build(String.class, Object.class);
                return loader;
            }
            public void teardown() { }
        };
    }

    @Test
    public void registryBuildsLoadersInRegistrationOrderWithoutRecursing() {
        ModelLoader first = new EmptyModelLoader(1), second = new EmptyModelLoader(2);
        ModelLoader<?, ?>[] seenBySecond = new ModelLoader[1];
        ModelLoaderRegistry registry = new ModelLoaderRegistry(FactoryPools.threadSafeList());
        // Two factories are registered for the same model and data pair, in this order. The second
        // one requests a nested loader while it is itself being built.
        registry.append(String.class, Object.class, factory(first, null));
        registry.append(String.class, Object.class, factory(second, seenBySecond));
        // Since both factories match, build returns a CompositeModelLoader whose list keeps
        // registration order.
        assertEquals(Arrays.asList(first, second), ((CompositeModelLoader) registry.build(String.class, Object.class)).loaders);
        // the inner build skipped the entry still being built
        assertSame(first, seenBySecond[0]);

        ModelLoader<?, ?>[] seenByItself = new ModelLoader[1];
        ModelLoaderRegistry alone = new ModelLoaderRegistry(FactoryPools.threadSafeList());
        // A lone factory that recurses into itself. The nested build skips the entry being built,
        // finds nothing else, and returns nullLoader instead of recursing forever.
        alone.append(String.class, Object.class, factory(first, seenByItself));
        // With a single match, build returns that loader directly, not wrapped in a composite.
        assertSame(first, alone.build(String.class, Object.class));
        assertSame(ModelLoaderRegistry.nullLoader, seenByItself[0]);
        try {
            // No factory handles Integer models, so build throws NoModelLoaderAvailableException.
            alone.build(Integer.class, Object.class);
            fail();
        } catch (Registry.NoModelLoaderAvailableException expected) {
        }
    }

    @Test
    public void urlKeyHashesItsTextAndBuildsLazyHeadersOnce() throws Exception {
        // Counts the calls to the lazy factory, to show when it runs and how often.
        int[] calls = {0};
        Map<String, List<LazyHeaderFactory>> map = new HashMap<>();
        // Two factories share one header name: a fixed value, and a lazy one returning b followed
        // by its call count.
        map.put("User-Agent", Arrays.asList(new StringHeaderFactory("a"), () -> "b" + (++calls[0])));
        CacheableUrl url = new CacheableUrl("http://example.com/a b.png", new LazyHeaderMap(map));
        // Building the URL and its header map does not run the lazy factory yet.
        assertEquals(0, calls[0]);
        // The first getHeaders runs the lazy factory once and joins the values in list order with
        // a comma, giving a,b1.
        assertEquals("a,b1", url.headers.getHeaders().get("User-Agent"));
        // A second read still shows b1, so the built headers are kept and the factory is not
        // called again.
        assertEquals("a,b1", url.headers.getHeaders().get("User-Agent"));
        // getSafeUrl escapes the space as %20.
        assertEquals("http://example.com/a%20b.png", url.getSafeUrl().toString());
        // Equality compares both the URL text and the headers. The same text with headers compares
        // equal, and the same text without headers below is a different key.
        assertEquals(url, new CacheableUrl("http://example.com/a b.png", new LazyHeaderMap(map)));
        assertNotEquals(url, new CacheableUrl("http://example.com/a b.png"));

        StringBuilder hex = new StringBuilder();
        // The expected key is the SHA-256 digest of the raw, unescaped URL text, written as two
        // lowercase hex digits per byte.
        for (byte b : MessageDigest.getInstance("SHA-256").digest("http://example.com/a b.png".getBytes("UTF-8"))) {
            hex.append(String.format("%02x", b));
        }
        KeyHashCache keys = new KeyHashCache();
        // The key depends only on the unescaped URL text. A String and a URL with the same text
        // give the same key, whatever their headers.
        assertEquals(hex.toString(), keys.getSafeKey(url));
        assertEquals(hex.toString(), keys.getSafeKey(new CacheableUrl(new URL("http://example.com/a b.png"))));
    }

    @Test
    public void releaserPacksFiveAsciiDigitLengthsWhateverTheLocale() {
        Locale locale = Locale.getDefault();
        // A default locale with Arabic-Indic digits makes any locale-dependent number formatting
        // write non-ASCII digits.
        Locale.setDefault(Locale.forLanguageTag("ar-u-nu-arab"));
        try {
            // Two bytes pack as the length 2 in five zero-padded ASCII digits, 00002, followed by
            // the bytes themselves.
            assertEquals("00002ab", new String(ResourceReleaser.packBytes("ab".getBytes()), StandardCharsets.US_ASCII));
            // a length that five digits cannot hold packs nothing
            assertNull(ResourceReleaser.packBytes(new byte[100000]));
        } finally {
            // The locale is restored so that later tests in the same JVM are unaffected.
            Locale.setDefault(locale);
        }
    }

    @Test
    public void transformationsApplyToADrawableAndToTheFirstFrameOfAnAnimation() {
        Context context = RuntimeEnvironment.getApplication();
        // Wraps CenterCrop so that it can be applied to a drawable resource.
        DrawableBitmapTransformation onDrawable = new DrawableBitmapTransformation(new CenterCrop(), true);
        ShapeDrawable shape = new ShapeDrawable();
        shape.setIntrinsicWidth(20);
        shape.setIntrinsicHeight(10);
        Resource<?> cropped = onDrawable.transform(context, new SimpleResource<>(shape), 8, 8);
        // The 20 by 10 shape comes back as a BitmapDrawable cropped to the requested 8 by 8.
        Bitmap bitmap = ((BitmapDrawable) cropped.get()).getBitmap();
        assertEquals(8, bitmap.getWidth());
        assertEquals(8, bitmap.getHeight());
        // already the right size: the wrapped transform changes nothing, so the drawable comes back
        Resource<?> same = new SimpleResource<>(new ColorDrawable(0xff00ff00));
        assertSame(same, onDrawable.transform(context, same, 8, 8));

        BitmapPool pool = Glide.get(context).getBitmapPool();
        // A GIF drawable with a 20 by 10 first frame and a do-nothing frame transformation,
        // decoding through the pool taken from Glide.
        GifDrawable gif = new GifDrawable(context, new StandardGifDecoder(new GlideBitmapProvider(pool, null)),
                UnitTransformation.<Bitmap>get(), 20, 10, Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888));
        CenterCrop crop = new CenterCrop();
        Resource<GifDrawable> gifResource = new SimpleResource<>(gif);
        // The wrapper returns the same GIF resource, not a new one, and sets the crop as the GIF's
        // frame transformation.
        assertSame(gifResource, new BitmapTransformWrapper(crop).transform(context, gifResource, 8, 8));
        assertSame(crop, gif.getFrameTransformation());
        // The first frame is re-cropped by the new transformation to 8 pixels wide.
        assertEquals(8, gif.getFirstFrame().getWidth());
    }
}
