/*
 * Handles a node lifecycle operation by fetching the applier's current node and firing its
 * lifecycle event; that node must implement NodeLifecycleCallback or the cast throws.
 */
package app.compose

import appliers.NodeApplier
import ops.OperationArgs
import remember.RememberTracker
import runtime.NodeLifecycleCallback
import runtime.SlotEditor

// Notifies the applier's current node through its lifecycle callback.
object NodeLifecycleInvoker : NodeLifecycleBase(0, 0, 3) {

    override fun invokeNodeCallback(lifecycles: OperationArgs, nodeBase: NodeApplier, scope: SlotEditor, caller: RememberTracker) {
        val node = nodeBase.currentNode()
        (node as NodeLifecycleCallback).onLifecycleEvent()
    }
}
