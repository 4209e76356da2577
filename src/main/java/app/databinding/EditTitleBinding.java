/*
 * Abstract binding that holds a layout's keyword and comment edit fields, its title bar, and two
 * text buttons. Subclasses pass in the views they found, and this constructor only stores them.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.drameto.common.widget.TitleBar;

public abstract class EditTitleBinding extends ViewDataBinding {

   @NonNull
   public final EditText etKeyword;

   @NonNull
   public final EditText etComment;

   @NonNull
   public final TitleBar titleBar;

   @NonNull
   public final TextView btnBack,btnClear;

   public EditTitleBinding(Object _bindingComponent, View _root, EditText etKeyword, EditText etComment, TitleBar titleBar, TextView btnBack, TextView btnClear) {
      // The 0 registers no observed local fields, so subclasses have no field changes to react to.
      super(_bindingComponent, _root, 0);
      this.etKeyword = etKeyword;
      this.etComment = etComment;
      this.titleBar = titleBar;
      this.btnBack = btnBack;
      this.btnClear = btnClear;
   }
}
