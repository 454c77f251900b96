// Stand-in for data binding's base class, which is not served
package androidx.databinding

import androidx.lifecycle.LifecycleOwner

abstract class ViewDataBinding {
    var lifecycleOwner: LifecycleOwner? = null
}
