// Stand-in for data binding's base class (not served): only the member used here
package androidx.databinding

import androidx.lifecycle.LifecycleOwner

abstract class ViewDataBinding {
    var lifecycleOwner: LifecycleOwner? = null
}
