/*
 * Writes a string into the cache at a fixed path and then returns the QuiltResponseV2 given at
 * construction. As an RxJava map step it swaps the serialized form back for the original object.
 * The stored entry holds the string's bytes, their count, the current time and a XorByteCodec.
 */
package app.quilt;

import com.alsabex.cache.CacheManager;
import com.alsabex.cache.core.DataMode;
import com.alsabex.cache.exceptions.GeneralCacheException;
import com.alsabex.selfcare.v2.quiltV2.repo.model.QuiltResponseV2;

import java.util.Date;

import io.reactivex.functions.Function;

import app.analytics.codec.XorByteCodec;
import app.cache.CacheEntry;

public final class QuiltCacheWriter implements Function {
    public final String path;
    public final QuiltResponseV2 data;

    public QuiltResponseV2 apply( Object o )
            throws GeneralCacheException {

        String path = this . path;
        QuiltResponseV2 data = this . data;
        String it = ( String ) o;

        CacheEntry obj = new CacheEntry();
        obj.expiration = DataMode.Obfuscated.keyId();
        obj.codec = new XorByteCodec();
        byte[] bytes = it.getBytes();
        // lastAccess holds the byte length under the platform default charset, so "abc" gives 3.
        obj.lastAccess = bytes.length;
        obj.data = bytes;
        obj.timestamp = new Date().getTime();

        // store may throw GeneralCacheException, which apply declares, so the enclosing Rx chain
        // receives it as an error instead of the response.
        CacheManager.store( path, obj );

        return data;
    }

    public QuiltCacheWriter( String path, QuiltResponseV2 data ) {
        this . path = path;
        this . data = data;
    }
}
