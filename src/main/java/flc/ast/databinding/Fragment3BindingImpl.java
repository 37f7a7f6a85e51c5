/*
 * Binds a scrolling layout of fourteen slots. The static table maps view ids to slots, mapBindings
 * fills those slots from the inflated tree, and the private constructor casts each slot to its
 * widget type and passes it to the Fragment3Binding constructor. One dirtyFlags word tracks
 * pending work: the constructor ends with invalidateAll, which sets a bit and asks for a rebind,
 * and executeBindings later clears the word. The only variable accepted is a click listener, which
 * setVariable stores in a field.
 */
package flc.ast.databinding;

import claude.laofude.shengl.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import stark.common.api.R;

public class Fragment3BindingImpl extends Fragment3Binding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is kept for the root, so the ids use slots 1 to 13, and the count of 14 passed to
        // mapBindings must stay one above the highest slot. The two container ids come from
        // stark.common.api.R and the rest come from the app's own R class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.event1Container, 1);
        sViewsWithIds.put(claude.laofude.shengl.R.id.textView2, 2);
        sViewsWithIds.put(claude.laofude.shengl.R.id.llVideoVariableSpeed, 3);
        sViewsWithIds.put(claude.laofude.shengl.R.id.llVideoEditing, 4);
        sViewsWithIds.put(claude.laofude.shengl.R.id.llVideoUpsideDown, 5);
        sViewsWithIds.put(claude.laofude.shengl.R.id.llExtractAudio, 6);
        sViewsWithIds.put(claude.laofude.shengl.R.id.llVideoRotation, 7);
        sViewsWithIds.put(claude.laofude.shengl.R.id.llVideoStitching, 8);
        sViewsWithIds.put(claude.laofude.shengl.R.id.viewStart, 9);
        sViewsWithIds.put(claude.laofude.shengl.R.id.tvStart, 10);
        sViewsWithIds.put(claude.laofude.shengl.R.id.tv1, 11);
        sViewsWithIds.put(claude.laofude.shengl.R.id.tv2, 12);
        sViewsWithIds.put(R.id.event5Container, 13);
    }

    public Fragment3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private Fragment3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (stark.common.basic.view.container.StkEvent1Container) bindings[1]
            , (stark.common.basic.view.container.StkEvent5Container) bindings[13]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (stark.common.basic.view.StkTextView) bindings[11]
            , (stark.common.basic.view.StkTextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (stark.common.basic.view.RoundImageView) bindings[9]
            );
        ((NestedScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces the flags instead of OR-ing into them. Any earlier
                // bits, including the all-ones starting value, are dropped, and the word is still
                // non-zero until executeBindings runs.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller that this layout has no such
        // variable.
        if (BR.clickListener == variableId) {
            this.clickListener = (android.view.View.OnClickListener) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the same lock that invalidateAll and hasPendingBindings
            // take, so the check cannot see a half-finished update.
            dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
