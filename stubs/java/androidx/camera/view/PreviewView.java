// Stand-in for CameraX's PreviewView (camera-view 1.5.3 and its camera-core chain are heavy, and no camera runs
// here): a plain FrameLayout, as the app only keeps it as a binding field.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PreviewView extends FrameLayout {
    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
