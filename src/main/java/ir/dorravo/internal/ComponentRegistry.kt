package ir.dorravo.internal

import ir.dorravo.di.SdkComponent

/**
 * Hands out the one component the SDK's start registered; null until then.
 */
object ComponentRegistry {
    @Volatile
    private var component: SdkComponent? = null

    fun register(component: SdkComponent?) {
        this.component = component
    }

    fun getMetrixComponent(): SdkComponent? = component
}
