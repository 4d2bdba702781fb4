package coil.request

import android.graphics.drawable.Drawable
import coil.decode.DataSource
import coil.memory.MemoryCache

abstract class ImageResult {

    /** Returns the [ImageRequest] of this result. */
    abstract fun b(): ImageRequest

    /** Returns the [Drawable] of this result. */
    abstract fun a(): Drawable

    /**
     * Being a data class, two Metadata values are equal only when all four fields match; the cache
     * key and data source may be null.
     */
    data class Metadata(
        /**
         * The memory cache key for this image, if any.
         */
        val memoryCacheKey: MemoryCache.Key?,

        /**
         * True if the image was sampled.
         */
        val isSampled: Boolean,

        /**
         * The data source of this image.
         */
        val dataSource: DataSource?,

        /**
         * True if the placeholder memory cache key is present.
         */
        val isPlaceholderMemoryCacheKeyPresent: Boolean,
    )
}
