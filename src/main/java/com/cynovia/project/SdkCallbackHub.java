/*
 * Bundles unrelated callbacks and small data structures into one class whose kind, fixed at
 * construction, decides what primary and secondary hold and which methods apply. Kinds 9 and 10
 * form a bitmap pool: a kind 9 hub builds keys from size and config and files bitmaps in a nested
 * kind 10 grouped linked map with a sentinel head. Kind 26 is a lock-guarded map of weakly held
 * entities, kind 11 counts lock holders per key, kinds 16 and 17 cache class lists, and SDK kinds
 * forward request results. The getInstance singleton drives the emergency module, where
 * initEmergency must run before realNameVerify.
 */
package com.cynovia.project;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.util.ExceptionPassthroughInputStream;
import com.bumptech.glide.util.MultiClassKey;
import com.bumptech.glide.util.GlideSuppliers;
import com.faw.sdk.interfaces.callback.IApiCallback;
import com.faw.sdk.interfaces.callback.IPacketExchangeCallback;
import com.google.gson.GsonBuilder;
import com.zennerel.sdk.interfaces.ISubmitCustomEventListener;
import com.zennerel.sdk.interfaces.channel.IChannelLoginResultCallback;
import com.zennerel.sdk.interfaces.emergency.IRealNameCallback;
import com.zennerel.sdk.interfaces.init.IInitExtensionInfoCallback;
import com.zennerel.sdk.manager.MergeManager;
import com.zennerel.sdk.models.MergePayParams;
import com.zennerel.sdk.models.params.UserParams;
import com.zennerel.sdk.utils.Logger;
import com.pillow.request.interfaces.IRequestCallback;
import com.pillow.request.interfaces.callback.IHttpCallback;
import com.pillow.request.models.HttpCode;
import com.pillow.request.models.RequestCode;
import com.sdk.common.utils.Base64;
import com.sdk.pay.models.OrderInfo;

import java.io.File;
import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

import org.greenrobot.greendao.identityscope.IdentityScope;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Multi-purpose holder whose behaviour is selected by {@link #kind}; the meaning of
 * {@link #primary} and {@link #secondary} depends on that kind.
 */
public final class SdkCallbackHub implements com.alipay.sdk.m.j.d.a, LruPoolStrategy, DiskLruCacheFactory.CacheDirectoryGetter, ResourceEncoder, Downsampler.DecodeCallbacks, GlideSuppliers.GlideSupplier, IRequestCallback, IApiCallback, com.zennerel.sdk.interfaces.api.IApiCallback, IdentityScope {
   /**
    * Created lazily by getInstance; volatile so the double-checked lock there publishes a fully
    * built object to other threads.
    */
   public static volatile SdkCallbackHub instance;
   /**
    * Fixed once per object; the constructors, toString, onFailed and onSuccess switch on it to
    * decide how primary and secondary are read.
    */
   public final int kind;
   /**
    * Main state for the kind, such as the log directory (kind 1), the key pool (kind 9), the
    * sentinel head entry (kind 10), the entity map (kind 26) or a target listener.
    */
   public Object primary;
   /**
    * Companion state, such as the collector (kind 1), the nested grouped map (kind 9), the
    * key-to-entry index (kind 10), the ReentrantLock (kind 26) or the MergeManager.
    */
   public Object secondary;

   public SdkCallbackHub(int kind, Object primary, Object secondary) {
      this.kind = kind;
      this.primary = primary;
      this.secondary = secondary;
   }

   /**
    * Leaves primary and secondary null; getInstance uses it with kind 0, and initEmergency fills
    * both fields later.
    */
   public SdkCallbackHub(int kind, int unused) {
      this.kind = kind;
   }

   /**
    * Same as the first constructor with the arguments in reverse order; the fields end up the
    * same.
    */
   public SdkCallbackHub(Object secondary, Object primary, int kind) {
      this.kind = kind;
      this.secondary = secondary;
      this.primary = primary;
   }

   /**
    * Uploads the newest log file that is not today's and deletes the older ones.
    * The uploaded file is kept when the upload fails; today's file is always kept.
    */
   public static void trimOldLogs(SdkCallbackHub hub) {
      // Locking on the hub keeps two trims of the same directory from deleting files under each
      // other.
      synchronized(hub) {
         File dir = (File)hub.primary;
         // A missing, non-directory or empty log directory ends the call without uploading
         // anything.
         if (dir == null || !dir.exists() || !((File)hub.primary).isDirectory() || ((File)hub.primary).list().length == 0) {
            return;
         }

         ArrayList<String> names = new ArrayList<>();
         String[] files = ((File)hub.primary).list();
         for (String file : files) {
            names.add(file);
         }

         // Lexical sort; for names of the form yyyyMMdd.log this puts the newest date last.
         Collections.sort(names);
         String newest = names.get(names.size() - 1);
         // deleteCount starts at the file count and shrinks for each file that must survive; the
         // loop below deletes the first deleteCount names in sorted order.
         int deleteCount = names.size();
         Date now = Calendar.getInstance().getTime();
         // Example: sorted names a, b and today's file; today's is skipped, so b is chosen for
         // upload and deleteCount drops from 3 to 2.
         if (newest.equals(new SimpleDateFormat("yyyyMMdd").format(now) + ".log")) {
            // When today's file is the only one, there is nothing older to upload or delete.
            if (names.size() < 2) {
               return;
            }

            newest = names.get(names.size() - 2);
            deleteCount--;
         }

         // The content returned for the chosen file becomes the error field of the report.
         String content = com.alipay.sdk.m.z.b.a(((File)hub.primary).getAbsolutePath(), newest);
         JSONObject report = new JSONObject();
         String payload = "";
         try {
            report.put("type", "id");
            report.put("error", content);
            payload = report.toString();
         } catch (Exception e) {
            // an unbuildable report is sent as an empty string
         }

         // A failed upload lowers deleteCount once more, so the chosen file, last in the deleted
         // range, survives; in the example only a is then deleted, otherwise a and b.
         if (!((com.alipay.sdk.m.g0.a)hub.secondary).logCollect(payload)) {
            deleteCount--;
         }

         for (int i = 0; i < deleteCount; i++) {
            String name = names.get(i);
            new File((File)hub.primary, name).delete();
         }
      }
   }

   /**
    * Shared by both logBitmap overloads; the text is built from the pieces "[", width, "x", height
    * and "], " followed by the config.
    */
   public static String describeBitmap(int width, int height, Bitmap.Config config) {
      StringBuilder builder = ShellUtils.newBuilder("[", width, "x", height, "], ");
      builder.append(config);
      return builder.toString();
   }

   /**
    * Double-checked locking: the unsynchronized read skips the lock once the instance exists, and
    * the second check inside stops two racing threads from each creating one.
    */
   public static SdkCallbackHub getInstance() {
      if (instance == null) {
         synchronized(SdkCallbackHub.class) {
            if (instance == null) {
               instance = new SdkCallbackHub(0, 0);
            }
         }
      }

      return instance;
   }

   @Override
   public final void a(boolean success, JSONObject code, String status) {
      try {
         ((ResponseSender)this.primary).send((new JSONObject()).put("success", success).put("random", (String)this.secondary).put("code", code).put("status", status));
      } catch (JSONException e) {
      }
   }

   @Override
   public final int getSize(Bitmap bitmap) {
      return BitmapByteCounter.getByteSize(bitmap);
   }

   @Override
   public final String logBitmap(Bitmap bitmap) {
      return describeBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
   }

   @Override
   public final void clear() {
      ((ReentrantLock)this.secondary).lock();
      try {
         ((HashMap)this.primary).clear();
      } finally {
         ((ReentrantLock)this.secondary).unlock();
      }
   }

   @Override
   public final boolean detach(Object key, Object entity) {
      ((ReentrantLock)this.secondary).lock();
      try {
         if (this.get(key) != entity || entity == null) {
            return false;
         }

         this.remove(key);
      } finally {
         ((ReentrantLock)this.secondary).unlock();
      }

      return true;
   }

   public final boolean hasValue() {
      // True when secondary is set; it must then be a Boolean, or the cast throws.
      return (Boolean)this.secondary != null;
   }

   /**
    * Re-encodes a drawable resource as a bitmap: the drawable's bitmap is wrapped in a
    * BitmapResource backed by the pool in primary and handed to the encoder in secondary, whose
    * result is returned. The resource must hold a BitmapDrawable.
    */
   public final boolean encode(Object data, File file, Options options) {
      Resource resource = (Resource)data;
      Encoder encoder = (ResourceEncoder)this.secondary;
      Bitmap bitmap = ((BitmapDrawable)resource.get()).getBitmap();
      BitmapPool pool = (BitmapPool)this.primary;
      return encoder.encode(new BitmapResource(bitmap, pool), file, options);
   }

   /** Moves the key's entry to the head of the list and takes its most recently added value. */
   public final Object getFromBucket(Poolable key) {
      // Grouped linked map (kind 10): primary is a sentinel head, head.next is the most recently
      // used entry and head.prev the least, and secondary indexes entries by key.
      LinkedEntry entry = (LinkedEntry)((Map)this.secondary).get(key);
      if (entry == null) {
         entry = new LinkedEntry(key);
         ((Map)this.secondary).put(key, entry);
      } else {
         // The existing entry keeps its own key, so the lookup key is handed back through offer().
         key.offer();
      }

      // Unlinks the entry and splices it in right after the head, marking it most recently used.
      entry.prev.next = entry.next;
      entry.next.prev = entry.prev;
      entry.prev = (LinkedEntry)this.primary;
      entry.next = entry.prev.next;
      entry.next.prev = entry;
      entry.prev.next = entry;
      ArrayList values = entry.values;
      int size;
      if (values != null) {
         size = values.size();
      } else {
         size = 0;
      }

      Object value;
      // Values come off the end of the list, so the latest added value for the key is returned
      // first; an absent or empty list gives null.
      if (size > 0) {
         values = entry.values;
         value = values.remove(size - 1);
      } else {
         value = null;
      }

      return value;
   }

   @Override
   public final Bitmap get(int width, int height, Bitmap.Config config) {
      // A pooled key is overwritten with width, height and config, so a bitmap is found only when
      // all three match exactly.
      CacheKey key = (CacheKey)((KeyPool)this.primary).obtain();
      key.width = width;
      key.height = height;
      key.config = config;
      return (Bitmap)((SdkCallbackHub)this.secondary).getFromBucket(key);
   }

   @Override
   public final File getCacheDirectory() {
      // Cache location for a disk cache: the context's cache directory, or a subdirectory named by
      // secondary when one is given; nothing is created here, and null comes back when the context
      // has no cache directory.
      File cacheDir = ((Context)this.primary).getCacheDir();
      if (cacheDir == null) {
         return null;
      } else {
         if ((String)this.secondary != null) {
            cacheDir = new File(cacheDir, (String)this.secondary);
         }

         return cacheDir;
      }
   }

   public final EncodeStrategy getEncodeStrategy(Options options) {
      // Delegates to the same encoder that encode uses.
      return ((ResourceEncoder)this.secondary).getEncodeStrategy(options);
   }

   @Override
   public final Object getNoLock(Object key) {
      Reference reference = (Reference)((HashMap)this.primary).get(key);
      return reference != null ? reference.get() : null;
   }

   public final synchronized List getOrAddKeyList(String bucket) {
      // Kind 17: primary keeps bucket names in first-registration order and secondary maps each
      // name to its list, which is returned for the caller to fill; asking again for the same name
      // returns the same list.
      if (!((List)this.primary).contains(bucket)) {
         ((List)this.primary).add(bucket);
      }

      List entries = (List)((Map)this.secondary).get(bucket);
      if (entries == null) {
         entries = new ArrayList();
         ((Map)this.secondary).put(bucket, entries);
      }

      return entries;
   }

   public final synchronized ArrayList findMatchingTypes(Class fromClass, Class toClass) {
      ArrayList result = new ArrayList();
      // Buckets are searched in registration order, so earlier buckets contribute their types
      // first.
      for (String bucket : (List<String>)this.primary) {
         List entries = (List)((Map)this.secondary).get(bucket);
         if (entries == null) {
            continue;
         }

         for (TypeMapping mapping : (List<TypeMapping>)entries) {
            boolean matches;
            // A mapping qualifies when it accepts fromClass or a supertype of it and produces
            // toClass or a subtype; e.g. a mapping from Object to Bitmap matches a query from
            // String to Object. Each produced class is listed once.
            if (mapping.fromClass.isAssignableFrom(fromClass) && toClass.isAssignableFrom(mapping.toClass)) {
               matches = true;
            } else {
               matches = false;
            }

            if (matches && !result.contains(mapping.toClass)) {
               result.add(mapping.toClass);
            }
         }
      }

      return result;
   }

   public final void initEmergency(Activity activity) {
      // The result of getInstance is discarded; only the static emergencyEnabled flag decides
      // whether the module starts.
      MergeManager.getInstance();
      if (!MergeManager.emergencyEnabled) {
         Logger.warn("\u5173\u95ed\u5e94\u6025\u5305\u529f\u80fd\u6a21\u5757");
         return;
      }

      Logger.log("\u5f00\u542f\u5e94\u6025\u5305\u529f\u80fd\u6a21\u5757");
      try {
         // The emergency manager is reached by reflection; if the class is absent the exception is
         // logged and primary keeps its previous value, null for the getInstance singleton, so
         // init below is skipped.
         Class managerClass = Class.forName("com.sdk.emergency.manager.EmergencyManager");
         this.primary = managerClass;
         Method getInstanceMethod = managerClass.getDeclaredMethod("getInstance");
         getInstanceMethod.setAccessible(true);
         this.secondary = getInstanceMethod.invoke((Object)null);
      } catch (Exception e) {
         Logger.error(e);
      }

      try {
         // init is invoked on the instance fetched above, with the activity; any failure is
         // logged, not thrown.
         if ((Class)this.primary != null) {
            ((Class)this.primary).getDeclaredMethod("init", Activity.class).invoke(this.secondary, activity);
         }
      } catch (Exception e) {
         Logger.error(e);
      }
   }

   /** Appends the value to the key's entry, placing a new entry at the tail of the list. */
   public final void addToBucket(Poolable key, Object value) {
      // A new entry goes just before the head, at the least recently used end, so evictLast
      // reaches it first; e.g. adding under k1 then k2 gives head, k1, k2, and evictLast tries k2
      // first.
      LinkedEntry entry = (LinkedEntry)((Map)this.secondary).get(key);
      if (entry == null) {
         entry = new LinkedEntry(key);
         entry.prev.next = entry.next;
         entry.next.prev = entry.prev;
         LinkedEntry head = (LinkedEntry)this.primary;
         entry.prev = head.prev;
         entry.next = head;
         head.prev = entry;
         entry.prev.next = entry;
         ((Map)this.secondary).put(key, entry);
      } else {
         // The existing entry keeps its own key, so the passed key is handed back through offer().
         key.offer();
      }

      // The values list is created on the first add, which is why readers treat a null list as
      // empty.
      if (entry.values == null) {
         entry.values = new ArrayList();
      }

      entry.values.add(value);
   }

   @Override
   public final void lock() {
      ((ReentrantLock)this.secondary).lock();
   }

   public final void cacheListForTypes(Class first, Class second, Class third, List list) {
      // Kind 16: the list is stored under a key made of all three classes, inside the map's own
      // monitor so concurrent writers cannot interleave on the ArrayMap.
      synchronized((ArrayMap)this.secondary) {
         ((ArrayMap)this.secondary).put(new MultiClassKey(first, second, third), list);
      }
   }

   public final void realNameVerify(Activity activity, String realName, String idNumber, CallbackDispatcher callback) {
      try {
         // Runs only after initEmergency has found the manager class; the callback is passed as
         // the IRealNameCallback argument, and reflection errors are logged.
         if ((Class)this.primary != null) {
            ((Class)this.primary).getDeclaredMethod("realName", Activity.class, String.class, String.class, IRealNameCallback.class).invoke(this.secondary, activity, realName, idNumber, callback);
         }
      } catch (Exception e) {
         Logger.error(e);
      }
   }

   public final void releaseLock(String safeKey) {
      LockEntry entry;
      synchronized(this) {
         // Kind 11: primary maps keys to lock entries that count interested threads, and secondary
         // takes back entries that are no longer used.
         Object found = ((Map)this.primary).get(safeKey);
         Checks.checkNotNull(found);
         entry = (LockEntry)found;
         int held = entry.interestedThreads;
         // A count below 1 means more releases than acquisitions for this key.
         if (held < 1) {
            throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + safeKey + ", interestedThreads: " + entry.interestedThreads);
         }

         entry.interestedThreads = held - 1;
         // Example: two threads hold interest, so the first release drops the count from 2 to 1
         // and keeps the entry; the second drops it to 0, removes it and recycles it.
         if (entry.interestedThreads == 0) {
            LockEntry removed = (LockEntry)((Map)this.primary).remove(safeKey);
            if (!removed.equals(entry)) {
               throw new IllegalStateException("Removed the wrong lock, expected to remove: " + entry + ", but actually removed: " + removed + ", safeKey: " + safeKey);
            }

            ((LockPool)this.secondary).recycle(removed);
         }
      }

      // The lock is released outside the synchronized block, after the bookkeeping, so the hub's
      // monitor is not held while unlocking.
      entry.lock.unlock();
   }

   @Override
   public final void onDecodeComplete(BitmapPool pool, Bitmap bitmap) {
      try {
         // Decode failures are recorded by the wrapping stream; when one was recorded, the decoded
         // bitmap is returned to the pool before the exception is rethrown.
         IOException exception = ((ExceptionPassthroughInputStream)this.secondary).getException();
         if (exception != null) {
            if (bitmap != null) {
               pool.put(bitmap);
            }

            throw exception;
         }
      } catch (Throwable thrown) {
         // This catch also receives the IOException thrown just above; rethrowUnchecked throws it
         // again unchanged, so a checked exception leaves a method that does not declare it.
         throw rethrowUnchecked(thrown);
      }
   }

   @Override
   public final void onFailed(String message) {
      // Failure path of the SDK request callbacks: kind 19 and the default post work to the UI
      // thread, while the other kinds forward to a listener or the manager on the current thread.
      switch(this.kind) {
      case 19:
         ((FawSdkManager)this.secondary).activity.runOnUiThread(new FloatAnimationTask(2, this, message));
         return;
      case 20:
         ((IInitExtensionInfoCallback)this.primary).onFailed(message);
         return;
      case 21:
         ((ISubmitCustomEventListener)this.primary).onFailed(message);
         return;
      case 22:
         ((IHttpCallback)this.primary).onFailed(HttpCode.REQUEST_FAILED, message);
         return;
      // The user in currentUser is cleared before the failure is reported with code 404103.
      case 23:
         ((MergeManager)this.secondary).dismissLoadingDialog();
         ((MergeManager)this.secondary).currentUser = null;
         ((MergeManager)this.secondary).onResult(404103, "\u767b\u5f55\u6821\u9a8c\u5931\u8d25 , " + message);
         return;
      case 24:
         ((MergeManager)this.secondary).onResult(404104, "\u83b7\u53d6\u8ba2\u5355\u5931\u8d25 , " + message);
         return;
      default:
         // Any other kind reports a pay result from the string in primary with flag 0; the failure
         // message itself is not passed on, and onSuccess posts the same task with flag 1.
         Activity gameActivity = ((MergeManager)this.secondary).getGameActivity();
         String value = (String)this.primary;
         gameActivity.runOnUiThread(new PayResultNotifier(this, value, 0));
      }
   }

   @Override
   public final void onObtainBounds() {
      // Under the stream's monitor, the mark limit is widened to the full buffer length.
      ((RecyclableBufferedInputStream)this.primary).fixMarkLimit();
   }

   @Override
   public final void onSuccess(String message, String data) {
      switch(this.kind) {
      case 20:
         ((IInitExtensionInfoCallback)this.primary).onSuccess(data);
         return;
      case 21:
         ((ISubmitCustomEventListener)this.primary).onSuccess();
         return;
      case 22:
         ((IHttpCallback)this.primary).onSuccess(HttpCode.REQUEST_SUCCESS, message, data);
         return;
      // The raw login data is kept in loginData. Only @Expose fields are parsed into the user.
      case 23:
         ((MergeManager)this.secondary).dismissLoadingDialog();
         ((MergeManager)this.secondary).loginData = data;
         ((MergeManager)this.secondary).currentUser = (UserParams)(new GsonBuilder()).excludeFieldsWithoutExposeAnnotation().create().fromJson(data, UserParams.class);
         // extension is optional: a missing field gives an empty string, and any parse or decode
         // error is logged without stopping the login.
         try {
            String extension = (new JSONObject(data)).optString("extension");
            ((MergeManager)this.secondary).getCurrentUser().setExtension(extension);
            // For shell games the extension carries the game URL in Base64, decoded with the
            // platform default charset.
            if (MergeManager.isShellGame) {
               ((MergeManager)this.secondary).gameUrl = new String(Base64.decode(extension));
            }
         } catch (Exception e) {
            Logger.error(e);
         }

         ((MergeManager)this.secondary).getCurrentUser().setChannelId(String.valueOf(((MergeManager)this.secondary).channelConfig.getSdkChannelId()));
         // An empty display name falls back to the SDK user name before anyone sees the user.
         if (((MergeManager)this.secondary).getCurrentUser().getUserName() == null || TextUtils.isEmpty(((MergeManager)this.secondary).getCurrentUser().getUserName())) {
            ((MergeManager)this.secondary).getCurrentUser().setUserName(((MergeManager)this.secondary).getCurrentUser().getSdkUserName());
         }

         // After logging, the channel listener in primary receives the user first, then the
         // manager's onLoginChecked runs.
         Logger.debug("Login User Result : " + ((MergeManager)this.secondary).getCurrentUser());
         ((IChannelLoginResultCallback)this.primary).onLoginResultCallback(((MergeManager)this.secondary).getCurrentUser());
         ((MergeManager)this.secondary).onLoginChecked(((MergeManager)this.secondary).getCurrentUser());
         return;
      case 24:
         // The order needs a completed login, because the user name is read from currentUser. A missing or
         // non-numeric money field throws; the error is logged and the order is not passed on.
         try {
            // optInt and optString supply the defaults 0 and "0" when the channel fields are
            // missing.
            JSONObject order = new JSONObject(data);
            ((MergeManager)this.secondary).channelConfig.setPayChannelId(order.optInt("sdkChannelID", 0));
            ((MergeManager)this.secondary).channelConfig.setPaySubChannelId(order.optString("subChannelId", "0"));
            String orderId = order.optString("orderID");
            String extension = order.optString("extension");
            String usExtension = order.optString("usExtension");
            // notifyUrl arrives Base64-encoded and is decoded with the platform default charset.
            String notifyUrl = new String(Base64.decode(order.optString("notifyUrl")));
            // the amount arrives in cents
            float price = Float.parseFloat(order.optString("money")) / 100.0F;
            ((MergePayParams)this.primary).setPrice(price);
            ((MergePayParams)this.primary).setMergeOrderId(orderId);
            ((MergePayParams)this.primary).setExtension(extension);
            ((MergePayParams)this.primary).setUsExtension(usExtension);
            ((MergePayParams)this.primary).setPayNotifyUrl(notifyUrl);
            ((MergePayParams)this.primary).setUserName(((MergeManager)this.secondary).getCurrentUser().getUserName());
            // Example: money "1999" becomes 19.99 before the filled params object is handed to
            // payOrder.
            MergeManager.payOrder((MergeManager)this.secondary, (MergePayParams)this.primary);
         } catch (Exception e) {
            Logger.error(e);
         }

         return;
      default:
         // Success form of the default case, told apart from the failure only by flag 1.
         Activity gameActivity = ((MergeManager)this.secondary).getGameActivity();
         String value = (String)this.primary;
         gameActivity.runOnUiThread(new PayResultNotifier(this, value, 1));
      }
   }

   /** Takes a value from the least recently used entry, dropping entries that are empty. */
   public final Object evictLast() {
      // Walks backward from the least recently used end; an entry with no values is unlinked,
      // dropped from the index and its key offered back, and the walk moves to the previous entry.
      // Reaching the head again means no values remain, and null is returned.
      LinkedEntry entry = ((LinkedEntry)this.primary).prev;

      while(true) {
         if (!entry.equals(this.primary)) {
            ArrayList values = entry.values;
            int size;
            if (values != null) {
               size = values.size();
            } else {
               size = 0;
            }

            Object value = null;
            if (size > 0) {
               values = entry.values;
               value = values.remove(size - 1);
            }

            if (value == null) {
               entry.prev.next = entry.next;
               entry.next.prev = entry.prev;
               ((Map)this.secondary).remove(entry.key);
               ((Poolable)entry.key).offer();
               entry = entry.prev;
               continue;
            }

            return value;
         }

         return null;
      }
   }

   @Override
   public final void put(Bitmap bitmap) {
      // The pool key is filled from the bitmap's own width, height and config, matching the lookup
      // in get.
      KeyPool keyPool = (KeyPool)this.primary;
      int width = bitmap.getWidth();
      int height = bitmap.getHeight();
      Bitmap.Config config = bitmap.getConfig();
      CacheKey key = (CacheKey)keyPool.obtain();
      key.width = width;
      key.height = height;
      key.config = config;
      ((SdkCallbackHub)this.secondary).addToBucket(key, bitmap);
   }

   /**
    * Stores only a weak reference, so an entity nothing else holds can be collected and later
    * lookups return null; callers must hold the scope lock.
    */
   @Override
   public final void putNoLock(Object key, Object entity) {
      ((HashMap)this.primary).put(key, new WeakReference(entity));
   }

   @Override
   public final void remove(Object key) {
      ((ReentrantLock)this.secondary).lock();
      try {
         ((HashMap)this.primary).remove(key);
      } finally {
         ((ReentrantLock)this.secondary).unlock();
      }
   }

   @Override
   public final Bitmap removeLast() {
      // Eviction takes a bitmap from the least recently used size group, dropping empty groups on
      // the way.
      return (Bitmap)((SdkCallbackHub)this.secondary).evictLast();
   }

   @Override
   public final void reserveRoom(int code) {
   }

   @Override
   public final String toString() {
      // Kind 9 prints its nested map, and kind 10 lists each entry as key:count, e.g.
      // "GroupedLinkedMap( {k1:2}, {k2:0} )"; the trailing comma and space are cut only when at
      // least one entry was printed.
      switch(this.kind) {
      case 9:
         SdkCallbackHub grouped = (SdkCallbackHub)this.secondary;
         return "AttributeStrategy:\n  " + grouped;
      case 10:
         StringBuilder builder = new StringBuilder("GroupedLinkedMap( ");
         LinkedEntry entry = ((LinkedEntry)this.primary).next;
         boolean hasEntries = false;

         while(!entry.equals(this.primary)) {
            builder.append('{');
            builder.append(entry.key);
            builder.append(':');
            ArrayList values = entry.values;
            builder.append(values != null ? values.size() : 0);
            builder.append("}, ");
            entry = entry.next;
            hasEntries = true;
         }

         if (hasEntries) {
            builder.delete(builder.length() - 2, builder.length());
         }

         builder.append(" )");
         return builder.toString();
      default:
         return super.toString();
      }
   }

   @Override
   public final void unlock() {
      ((ReentrantLock)this.secondary).unlock();
   }

   /**
    * Kind 1, used by trimOldLogs: primary is the log directory built from the path and secondary
    * the collector that receives the report.
    */
   public SdkCallbackHub(String path, com.alipay.sdk.m.g0.a collector) {
      this.kind = 1;
      this.primary = new File(path);
      this.secondary = collector;
   }

   public SdkCallbackHub(int kind) {
      this.kind = kind;
      // The default label sits before cases 26, 9, 10 and 11, but Java still matches those labels
      // exactly; only kinds with no case get two HashMaps.
      switch(this.kind) {
      case 16:
         this.primary = new AtomicReference();
         this.secondary = new ArrayMap();
         return;
      case 17:
         this.primary = new ArrayList();
         this.secondary = new HashMap();
         return;
      default:
         this.primary = new HashMap();
         this.secondary = new HashMap();
         return;
      case 26:
         this.primary = new HashMap();
         this.secondary = new ReentrantLock();
         return;
      case 9:
         this.primary = new KeyPool(0);
         // Each kind 9 pool owns a fresh kind 10 map, so pools do not share bitmaps.
         this.secondary = new SdkCallbackHub(10);
         return;
      case 10:
         // The sentinel head has a null key and never holds values; evictLast and toString stop
         // when they reach it again.
         this.primary = new LinkedEntry((Poolable)null);
         this.secondary = new HashMap();
         return;
      case 11:
         this.primary = new HashMap();
         this.secondary = new LockPool(0);
      }
   }

   @Override
   public final void remove(Iterable keys) {
      ((ReentrantLock)this.secondary).lock();
      try {
         // All keys are removed under a single lock acquisition.
         for (Object key : keys) {
            ((HashMap)this.primary).remove(key);
         }
      } finally {
         ((ReentrantLock)this.secondary).unlock();
      }
   }

   @Override
   public final String logBitmap(int width, int height, Bitmap.Config config) {
      return describeBitmap(width, height, config);
   }

   @Override
   public final Object get(Object key) {
      ((ReentrantLock)this.secondary).lock();
      Reference reference;
      try {
         reference = (Reference)((HashMap)this.primary).get(key);
      } finally {
         ((ReentrantLock)this.secondary).unlock();
      }

      return reference != null ? reference.get() : null;
   }

   @Override
   public final void put(Object key, Object entity) {
      ((ReentrantLock)this.secondary).lock();
      try {
         ((HashMap)this.primary).put(key, new WeakReference(entity));
      } finally {
         ((ReentrantLock)this.secondary).unlock();
      }
   }

   @Override
   public final void onFailed(RequestCode code, String message) {
      // With no callback in primary the failure is dropped.
      if ((IPacketExchangeCallback)this.primary != null) {
         // A message starting with NotReachTarget is shown instead of reported as a failure, with
         // the "NotReachTarget:" prefix removed; e.g. "NotReachTarget:level low" is shown as
         // "level low".
         if (message.startsWith("NotReachTarget")) {
            IPacketExchangeCallback callback = (IPacketExchangeCallback)this.primary;
            message = message.replace("NotReachTarget:", "");
            callback.onShowMessage(message);
            return;
         }

         ((IPacketExchangeCallback)this.primary).onFailed(message);
      }

   }

   @Override
   public final Object get() {
      // Supplies the connectivity system service from the context in primary each time it is
      // asked.
      return ((Context)this.primary).getSystemService(Context.CONNECTIVITY_SERVICE);
   }

   @Override
   public final void onSuccess(String result) {
      // Posts the pay callback with the order from primary, the result and flag 1 to the
      // activity's UI thread.
      Activity activity = ((FawSdkManager)this.secondary).activity;
      OrderInfo order = (OrderInfo)this.primary;
      activity.runOnUiThread(new PayCallbackTask(this, order, result, 1));
   }

   /**
    * Only the data reaches the packet callback; the code and message are not used.
    */
   @Override
   public final void onSuccess(RequestCode code, String message, String data) {
      ((IPacketExchangeCallback)this.primary).onSuccess(data);
   }

   /** Rethrows a checked throwable without declaring it. */
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so the original throwable is thrown as it is; the
      // declared return type lets callers write throw rethrowUnchecked(...).
      throw (T)thrown;
   }
}
