/*
 * Binds PersonMessageActivity's title and four detail TextViews and makes the back layout call
 * onViewClicked. unbind clears those fields and the back view's listener, and fails if run a
 * second time.
 */
package com.ralviro.teacher.activity.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralviro.teacher.R;

public class PersonMessageActivity_ViewBinding implements Unbinder {
  private PersonMessageActivity target;

  private View view2131296323;

  public PersonMessageActivity_ViewBinding(PersonMessageActivity target) {
    // Delegates with the decor view as root, which finds the views only after setContentView has
    // run, as it has in onCreate before bind.
    this(target, target.getWindow().getDecorView());
  }

  public PersonMessageActivity_ViewBinding(final PersonMessageActivity target, View source) {
    this.target = target;

    View view;
    target.activityTittle = Utils.findRequiredViewAsType(source, R.id.activity_tittle, "field 'activityTittle'", TextView.class);
    target.textPersonUsername = Utils.findRequiredViewAsType(source, R.id.text_person_username, "field 'textPersonUsername'", TextView.class);
    target.textPersonPhone = Utils.findRequiredViewAsType(source, R.id.text_person_phone, "field 'textPersonPhone'", TextView.class);
    target.textPersonId = Utils.findRequiredViewAsType(source, R.id.text_person_id, "field 'textPersonId'", TextView.class);
    target.textPersonSchool = Utils.findRequiredViewAsType(source, R.id.text_person_school, "field 'textPersonSchool'", TextView.class);
    // The back layout is looked up only for its click, so the activity has no field for it;
    // view2131296323 keeps it so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'onViewClicked'");
    view2131296323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PersonMessageActivity target = this.target;
    // Throws on a second call; the first call nulls target so the activity's bound fields and the
    // back listener are released together.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTittle = null;
    target.textPersonUsername = null;
    target.textPersonPhone = null;
    target.textPersonId = null;
    target.textPersonSchool = null;

    view2131296323.setOnClickListener(null);
    view2131296323 = null;
  }
}
