/*
 * Abstract binding exposing a panel's eight views as final fields: OK, cancel and more buttons, a
 * text input and four numbered buttons. A concrete subclass fills them once through the
 * constructor, and no observable fields are tracked, so this class has no binding logic of its
 * own.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonPanelBinding extends ViewDataBinding {
    @NonNull
    public final Button okButton;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button moreButton;
    @NonNull
    public final EditText inputText;
    @NonNull
    public final Button firstButton;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final Button thirdButton;
    @NonNull
    public final Button fourthButton;

    /**
     * Arguments are stored in the order given, so a subclass must pass the views in exactly this
     * order; seven share the Button type, and a swapped pair would still compile.
     */
    public ButtonPanelBinding(final Object bindingComponent, final View root
            , final Button okButton
            , final Button cancelButton
            , final Button moreButton
            , final EditText inputText
            , final Button firstButton
            , final Button secondButton
            , final Button thirdButton
            , final Button fourthButton
            ) {
        super(bindingComponent, root, 0
        );
        this.okButton = okButton;
        this.cancelButton = cancelButton;
        this.moreButton = moreButton;
        this.inputText = inputText;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
    }

}
