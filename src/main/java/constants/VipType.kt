/*
 * Maps the server's goodsCode strings to enum constants.
 */
package constants

/**
 * The VIP goods, by the goodsCode the server gives each of them.
 */
enum class VipType(val code: String) {
    FOREVER_VIP("FOREVER_VIP"),
    K1K4_90DAY_VIP("K1K4_90DAY_VIP"),
    K1K4_30DAY_VIP("K1K4_30DAY_VIP");

    companion object {
        /**
         * Matches exactly and case-sensitively; null or an unknown code gives null.
         */
        fun fromCode(code: String?): VipType? = values().firstOrNull { it.code == code }
    }
}
