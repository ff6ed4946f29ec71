package cache

/**
 * 可选数据类型
 * */
enum class CacheType {
    SPARSE_ARRAY, // 稀疏数组
    HASH_MAP, // hash表
    NO_CACHE; // 不缓存

    /**
     * HASH_MAP is the type used when no other cache type is chosen.
     */
    companion object {
        // 默认类型
        fun getDefault() = HASH_MAP
    }
}
