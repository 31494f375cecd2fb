/*
 * Gives typed access to the views of the main_card_info layout, with a CardView as the root.
 * inflate builds the layout with no parent and passes it to bind. bind searches the tree for each
 * required ID in a fixed order and keeps the ID it is looking for in a local. It builds the
 * binding only after every lookup succeeds; otherwise it throws, naming the first ID it could not
 * find.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.calsavia.blj.R;


public final class CardInfoBinding implements ViewBinding {

    public final CardView rootCard;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    public final View firstDivider;
    public final View secondDivider;

    /**
     * Stores the given views as they are, with no null or type checks; bind is the path that makes
     * sure all seven are present.
     */
    public CardInfoBinding(CardView rootCard, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText, View firstDivider, View secondDivider) {
        this.rootCard = rootCard;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
    }

    public static CardInfoBinding bind(View view) {
        // i always holds the ID of the current lookup, so when a check fails and control falls out
        // of the nesting, the message names exactly that view; for example, a missing tv_time
        // leaves i at R.id.tv_time.
        int i = R.id.et_remark;
        EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.et_remark);
        if (editText != null) {
            i = R.id.tv_rdz;
            TextView firstText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_rdz);
            if (firstText != null) {
                i = R.id.tv_state;
                TextView secondText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_state);
                if (secondText != null) {
                    i = R.id.tv_time;
                    TextView thirdText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_time);
                    if (thirdText != null) {
                        i = R.id.tv_card_title;
                        TextView fourthText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_card_title);
                        if (fourthText != null) {
                            i = R.id.tv_xxzl;
                            TextView xxzlText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_xxzl);
                            if (xxzlText != null) {
                                i = R.id.view_bottom;
                                View firstDivider = ViewBindings.findChildViewById(view, R.id.view_bottom);
                                if (firstDivider != null) {
                                    i = R.id.view_top;
                                    View secondDivider = ViewBindings.findChildViewById(view, R.id.view_top);
                                    if (secondDivider != null) {
                                        // The root cast happens last, so a root that is not a
                                        // CardView fails with ClassCastException only after all
                                        // the children were found.
                                        return new CardInfoBinding((CardView) view,
                                                firstText, secondText, thirdText, fourthText,
                                                firstDivider, secondDivider);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached by falling out of any failed null check; getResourceName turns the remembered ID
        // into its full package:id/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static CardInfoBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the detached layout root, which the caller
        // must add to a container itself.
        return bind(inflater.inflate(R.layout.main_card_info, null, false));
    }

    @Override
    public final View getRoot() {
        return rootCard;
    }
}
