/*
 * Runnable that stores a kind tag, a target, an int position and a payload, and on run performs
 * one of two deferred actions chosen by kind: kind 0 scrolls a RecyclerView so the item at
 * position reaches its snap point, and any other kind reports a capture failure to a CameraX
 * callback.
 */
package com.solvofen.lumiapp.common.presentation.shared;

import android.view.View;

import androidx.camera.core.impl.CameraCaptureFailure;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

public final class DeferredAction implements Runnable {
    public final int kind;
    public final Object target;
    public final int position;
    public final Object payload;

    public DeferredAction(Object target, int position, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.position = position;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                {
                    // For kind 0 the target must be a RecyclerView and the payload a SnapHelper, or the
                    // casts throw.
                    RecyclerView recyclerView = (RecyclerView) this.target;
                    RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
                    View view;
                    // With no layout manager, or with no laid-out view at position, view stays
                    // null and nothing scrolls.
                    if (lm != null) {
                        view = lm.findViewByPosition(this.position);
                    } else {
                        view = null;
                    }
                    if (view != null) {
                        // distance needed to bring the view to its snap position
                        int[] distance = ((SnapHelper) this.payload).calculateDistanceToFinalSnap(lm, view);
                        int dx = distance[0];
                        int dy = distance[1];
                        // Zero on both axes means the item already sits at its snap point; for
                        // example distance {0, -24} leads to scrollBy(0, -24).
                        if (dx != 0 || dy != 0) {
                            recyclerView.scrollBy(dx, dy);
                        }
                    }
                    return;
                }
            default:
                ((CameraCaptureCallback) this.target).onCaptureFailed(this.position, (CameraCaptureFailure) this.payload);
                return;
        }
    }
}
