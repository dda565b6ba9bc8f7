/*
 * Abstract binding base for a section row. It accepts an arrow image, a container layout, a title
 * and a subtitle, but stores only the container in a field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SectionRowBaseBinding extends ViewDataBinding {

    public final static int DEFAULT_ID = 0;
    /**
     * Set from the container argument; SectionRowBinding passes index 0 here.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout container;

    public SectionRowBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
                    , ImageView arrow
                    , androidx.constraintlayout.widget.ConstraintLayout container
                    , TextView sectionTitle
                    , TextView subtitle
                ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.container = container;
    }
}
