package vip

/** The pay choice made in the VIP dialogs: pay type, three dialog values and the goods id. */
fun interface VipPayListener {
    fun onPay(payType: Int, p1: Int, p2: Int, p3: Int, id: Long)
}
