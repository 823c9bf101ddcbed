/* Stand-in for RxCache's RxCache: builds provider interfaces whose methods take (Observable loader,
   DynamicKey, EvictDynamicKey) and return Observable<Reply<T>>. An entry (method name + dynamic key) is
   answered from memory, then from its JSON file, unless evicted; otherwise the loader runs and its result is
   stored. When the loader fails, a stored entry is answered instead. */
package io.rx_cache2.internal;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;
import io.rx_cache2.Reply;

public final class RxCache {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private final File mDir;
    private final Gson mGson;
    private final Map<String, Object> mMemory = new ConcurrentHashMap<>();

    private RxCache(File dir, Gson gson) {
        this.mDir = dir;
        this.mGson = gson;
    }

    @SuppressWarnings("unchecked")
    public <T> T using(Class<T> providers) {
        return (T) Proxy.newProxyInstance(providers.getClassLoader(), new Class<?>[]{providers}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(this, args);
            }
            return provide(method, args);
        });
    }

    private Observable<Reply<Object>> provide(Method method, Object[] args) {
        Observable<?> loader = null;
        String key = method.getName();
        boolean evict = false;
        for (Object arg : args == null ? new Object[0] : args) {
            if (arg instanceof Observable) {
                loader = (Observable<?>) arg;
            } else if (arg instanceof DynamicKey) {
                key += "$" + ((DynamicKey) arg).getDynamicKey();
            } else if (arg instanceof EvictDynamicKey) {
                evict = ((EvictDynamicKey) arg).evict();
            }
        }
        if (loader == null) {
            throw new IllegalArgumentException(method + " takes no Observable loader");
        }
        final Observable<?> source = loader;
        final String entry = key;
        final boolean fresh = evict;
        final Type dataType = dataType(method);
        return Observable.defer(() -> {
            if (!fresh) {
                Reply<Object> stored = stored(entry, dataType);
                if (stored != null) {
                    return Observable.just(stored);
                }
            }
            return source.map(data -> {
                store(entry, data);
                return new Reply<Object>(data);
            }).onErrorResumeNext((Throwable error) -> {
                Reply<Object> stored = stored(entry, dataType);
                return stored != null ? Observable.just(stored) : Observable.<Reply<Object>>error(error);
            });
        });
    }

    /** T of a method declared as Observable<Reply<T>>. */
    private static Type dataType(Method method) {
        Type type = method.getGenericReturnType();
        for (int i = 0; i < 2 && type instanceof ParameterizedType; i++) {
            type = ((ParameterizedType) type).getActualTypeArguments()[0];
        }
        return type;
    }

    private Reply<Object> stored(String key, Type type) {
        Object data = mMemory.get(key);
        if (data != null) {
            return new Reply<>(data);
        }
        File file = file(key);
        if (file == null || !file.isFile()) {
            return null;
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(file), UTF8)) {
            data = mGson.fromJson(reader, type);
        } catch (Exception e) {
            return null;
        }
        if (data == null) {
            return null;
        }
        mMemory.put(key, data);
        return new Reply<>(data);
    }

    private void store(String key, Object data) {
        mMemory.put(key, data);
        File file = file(key);
        if (file == null) {
            return;
        }
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), UTF8)) {
            mGson.toJson(data, writer);
        } catch (Exception e) {
            file.delete();
        }
    }

    private File file(String key) {
        if (mDir == null || !(mDir.isDirectory() || mDir.mkdirs())) {
            return null;
        }
        try {
            return new File(mDir, URLEncoder.encode(key, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    public static final class Builder {
        /**
         * Here a null cacheDirectory is accepted and keeps entries in memory only, a missing
         * directory is created later, and a null gson falls back to a default Gson. RxCache's
         * persistence instead takes a Jolyglot converter and rejects a null, missing or unwritable
         * directory and a null converter.
         */
        public RxCache persistence(File cacheDirectory, Gson gson) {
            return new RxCache(cacheDirectory, gson != null ? gson : new Gson());
        }
    }
}
