/*
 * Base of a tip page. onCreateView inflates fragment_tips, keeps references to its containers,
 * image, title, description and action button, and then calls the subclass's setupContent with the
 * inflated view before returning it. The setters write through those fields, so they only work
 * once onCreateView has run; called earlier they find null fields.
 */
package tips;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.samsung.accessory.hearablemgr.R;

/**
 * One tip page: a picture or animation area, a title, a description and an optional action button.
 * Subclasses fill it in setupContent once the view is made.
 */
public abstract class TipsBaseFragment extends Fragment {
    public FrameLayout imageContainer;
    public FrameLayout contentContainer;
    public ImageView imageView;
    public TextView titleView;
    public TextView descriptionView;
    public Button pinButton;

    public abstract void setupContent(Context context, View view);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tips, container, false);
        imageContainer = view.findViewById(R.id.tips_image_container);
        contentContainer = view.findViewById(R.id.tips_content_container);
        imageView = view.findViewById(R.id.tips_image);
        titleView = view.findViewById(R.id.tips_title);
        descriptionView = view.findViewById(R.id.tips_description);
        // The fields are assigned before setupContent so the subclass and the setters can use them
        // there.
        pinButton = view.findViewById(R.id.tips_action_button);
        // The subclass gets the inflated root, not the fragment's view, because getView is not set
        // until onCreateView returns.
        setupContent(getContext(), view);
        return view;
    }

    public final void setTitle(int resId) {
        titleView.setText(resId);
    }

    public final void setDescription(CharSequence text) {
        descriptionView.setText(text);
    }

    /**
     * Sets the text and listener and makes the button visible; nothing here hides it again.
     */
    public final void setActionButton(int resId, View.OnClickListener listener) {
        pinButton.setText(resId);
        pinButton.setOnClickListener(listener);
        pinButton.setVisibility(View.VISIBLE);
    }
}
