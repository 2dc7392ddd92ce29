package onetime

/** What MainActivity hands to the one-time offer screen (com.rentavik.onetimepurchase.PremiumOneTime). */
object OneTimePurchaseCallbacks {
    /**
     * Held statically, so the values outlive the screen. They stay null until MainActivity sets
     * them.
     */
    @JvmStatic var showAd: (() -> Unit)? = null
    @JvmStatic var appPackageName: String? = null
    @JvmStatic var finishedAd: (() -> Unit)? = null
}
