/*
 * Binds a layout inflated with several root views. It maps seven views purely by their binding
 * tags, since no id map is given. Slot 0 is a SurfaceView, and slots 1 to 6 hold images, texts, a
 * LinearProgressIndicator and a constraint Group. Each view has its mapping tag cleared before the
 * root array is registered and a pass is scheduled.
 */
package app.databinding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ProgressPageBindingImpl extends ProgressPageBinding {

    public long dirtyFlags = -1L;

    /**
     * Takes an array of roots rather than a single view; the parent keeps root[0] as its root, so
     * an empty array fails with ArrayIndexOutOfBoundsException.
     */
    public ProgressPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 7, null, null));
    }

    private ProgressPageBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        super(bindingComponent, root[0],
                (ImageView) bindings[1], (LinearProgressIndicator) bindings[4], (ImageView) bindings[2],
                (Group) bindings[6], (TextView) bindings[3], (TextView) bindings[5], (SurfaceView) bindings[0]);
        ivNav.setTag(null);
        progressBar.setTag(null);
        ivReport.setTag(null);
        group.setTag(null);
        tvEffectName.setTag(null);
        tvWaiting.setTag(null);
        surfaceView.setTag(null);
        // Registers this binding on each root in the array, so it can be found from any of them.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no variables, so the pass only clears the flag set by invalidateAll.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
