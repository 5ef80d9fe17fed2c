/*
 * Binds the views of the community_aty_comments_edit layout into typed final fields, so callers
 * reach eleven child views and the root without repeated lookups. Callers use either inflate
 * method: the one-argument form delegates to the three-argument form, which inflates the layout
 * detached, optionally adds the root to the parent, and then passes it to bind. bind looks up each
 * required ID under the root in a fixed order and throws a NullPointerException naming the first
 * one it cannot find. Otherwise it casts the root to KPSwitchRootLinearLayout and builds the
 * instance, whose references never change afterwards.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dreamtobe.kpswitch.widget.KPSwitchFSPanelLinearLayout;
import cn.dreamtobe.kpswitch.widget.KPSwitchRootLinearLayout;

import so.ttq.R;
import so.ttq.v4.ui.widgets.AppEditText;
import so.ttq.v4.ui.widgets.EmojiPanelView;

/**
 * A view binding class for the layout resource {@code community_aty_comments_edit.xml}
 * <p>
 * This class instance may be created from an existing inflated layout file. However, if given {@link View} is not a layout file
 * inflation result, then a runtime exception will be thrown.
 *
 * @see #inflate(LayoutInflater)
 * @see #inflate(LayoutInflater, ViewGroup, boolean)
 * @see #bind(View)
 */
public final class CommunityAtyCommentsEditBinding implements ViewBinding {

    /**
     * Each public field is assigned once in the constructor from a lookup that bind has already
     * checked for null, so after construction none of them is null.
     */
    @NonNull
    public final AppCompatImageView communityAtBtn;

    @NonNull
    public final AppCompatImageView communityCollectBtn;

    @NonNull
    public final AppEditText communityEdit;

    @NonNull
    public final AppCompatImageView communityEmojiBtn;

    @NonNull
    public final EmojiPanelView communityEmojiView;

    @NonNull
    public final AppCompatImageView communityLinkBtn;

    @NonNull
    public final KPSwitchFSPanelLinearLayout communityPanel;

    @NonNull
    public final AppCompatImageView communityPicBtn;

    /**
     * Typed as plain View, so any view class carrying this ID satisfies the lookup in bind.
     */
    @NonNull
    public final View communityPlaceholderView;

    @NonNull
    public final RecyclerView communityRecyclerview;

    @NonNull
    public final AppCompatButton communitySendBtn;

    /**
     * The view passed to bind, cast to this type only after every child lookup succeeds; a root of
     * another class therefore fails with ClassCastException, not with the missing-ID error.
     */
    private final KPSwitchRootLinearLayout rootView;

    /**
     * Private, so instances come only from bind, which passes in views it has already found under
     * the root.
     */
    private CommunityAtyCommentsEditBinding(@NonNull final KPSwitchRootLinearLayout rootView,
                                            @NonNull final AppCompatImageView communityAtBtn,
                                            @NonNull final AppCompatImageView communityCollectBtn, @NonNull final AppEditText communityEdit,
                                            @NonNull final AppCompatImageView communityEmojiBtn,
                                            @NonNull final EmojiPanelView communityEmojiView,
                                            @NonNull final AppCompatImageView communityLinkBtn,
                                            @NonNull final KPSwitchFSPanelLinearLayout communityPanel,
                                            @NonNull final AppCompatImageView communityPicBtn, @NonNull final View communityPlaceholderView,
                                            @NonNull final RecyclerView communityRecyclerview,
                                            @NonNull final AppCompatButton communitySendBtn) {
        this.rootView = rootView;
        this.communityAtBtn = communityAtBtn;
        this.communityCollectBtn = communityCollectBtn;
        this.communityEdit = communityEdit;
        this.communityEmojiBtn = communityEmojiBtn;
        this.communityEmojiView = communityEmojiView;
        this.communityLinkBtn = communityLinkBtn;
        this.communityPanel = communityPanel;
        this.communityPicBtn = communityPicBtn;
        this.communityPlaceholderView = communityPlaceholderView;
        this.communityRecyclerview = communityRecyclerview;
        this.communitySendBtn = communitySendBtn;
    }

    @NonNull
    @Override
    public KPSwitchRootLinearLayout getRoot() {
        // Returns the exact view bind received, which inflate either leaves detached or adds to
        // the parent.
        return this.rootView;
    }

    /**
     * Inflate an instance of the binding class as {@code android.view.LayoutInflater#inflate(int, ViewGroup, boolean)} for
     * {@code parent = null} and {@code attachedToParent = false}.
     *
     * @param inflater
     *         The inflater to use for obtaining the layout.
     *
     * @return The new binding instance.
     *
     * @see android.view.LayoutInflater#inflate(int, ViewGroup, boolean)
     */
    @NonNull
    public static CommunityAtyCommentsEditBinding inflate(@NonNull final LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout parameters from, so any
        // layout_* attributes on the root are not applied until a caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate an instance of the binding class as {@code android.view.LayoutInflater#inflate(int, ViewGroup, boolean)}.
     *
     * @param inflater
     *         The inflater to use for obtaining the layout.
     * @param parent
     *         The parent to attach the layout view to, or {@code null}.
     * @param attachedToParent
     *         {@code true} to attach the layout to the parent, {@code false} otherwise.
     *
     * @return The new binding instance.
     *
     * @see android.view.LayoutInflater#inflate(int, ViewGroup, boolean)
     */
    @NonNull
    public static CommunityAtyCommentsEditBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
                                                          final boolean attachedToParent) {
        // Always inflates with attachToRoot false, even when attachedToParent is true, so the
        // parent only supplies layout parameters and the returned view is the layout's own root,
        // not the parent.
        final View root = inflater.inflate(R.layout.community_aty_comments_edit, parent, false);
        if (attachedToParent) {
            // Attaching here keeps the returned root as the layout's top view; with
            // attachedToParent true and a null parent this call throws NullPointerException.
            parent.addView(root);
        }
        // Binding runs after the optional attach, so a missing view is reported while the root is
        // already in the parent.
        return bind(root);
    }

    /**
     * The actual resource binding operation.
     *
     * @param rootView
     *         The root view that has the layout to be binded.
     *
     * @return The new binding instance.
     */
    @NonNull
    @SuppressWarnings("all")
    public static CommunityAtyCommentsEditBinding bind(@NonNull final View rootView) {
        // Updated before each lookup so that, once a lookup fails, the code after the labeled
        // block knows which ID was missing.
        int id;
        // Success returns from inside this block; every failure leaves it, so control reaches the
        // throw below only when a required view is absent.
        missingId :
        {
            // Lookups run in a fixed order; for example, if community_at_btn and
            // community_collect_btn are found but community_edit is not, id holds the edit field's
            // ID, the exception names it, and the later eight IDs are never checked.
            id = R.id.community_at_btn;
            // The target type is inferred from the variable, so a view with this ID but of a
            // different class fails with ClassCastException at this assignment rather than
            // returning null.
            AppCompatImageView communityAtBtn = ViewBindings.findChildViewById(rootView, id);
            if (communityAtBtn != null) {
                id = R.id.community_collect_btn;
                AppCompatImageView communityCollectBtn = ViewBindings.findChildViewById(rootView, id);
                if (communityCollectBtn != null) {
                    id = R.id.community_edit;
                    AppEditText communityEdit = ViewBindings.findChildViewById(rootView, id);
                    if (communityEdit != null) {
                        id = R.id.community_emoji_btn;
                        AppCompatImageView communityEmojiBtn = ViewBindings.findChildViewById(rootView, id);
                        if (communityEmojiBtn != null) {
                            id = R.id.community_emoji_view;
                            EmojiPanelView communityEmojiView = ViewBindings.findChildViewById(rootView, id);
                            if (communityEmojiView != null) {
                                id = R.id.community_link_btn;
                                AppCompatImageView communityLinkBtn = ViewBindings.findChildViewById(rootView, id);
                                if (communityLinkBtn != null) {
                                    id = R.id.community_panel;
                                    KPSwitchFSPanelLinearLayout communityPanel = ViewBindings.findChildViewById(rootView, id);
                                    if (communityPanel != null) {
                                        id = R.id.community_pic_btn;
                                        AppCompatImageView communityPicBtn = ViewBindings.findChildViewById(rootView, id);
                                        if (communityPicBtn != null) {
                                            id = R.id.community_placeholder_view;
                                            View communityPlaceholderView = ViewBindings.findChildViewById(rootView, id);
                                            if (communityPlaceholderView != null) {
                                                id = R.id.community_recyclerview;
                                                RecyclerView communityRecyclerview = ViewBindings.findChildViewById(rootView, id);
                                                if (communityRecyclerview != null) {
                                                    id = R.id.community_send_btn;
                                                    AppCompatButton communitySendBtn = ViewBindings.findChildViewById(rootView, id);
                                                    if (communitySendBtn != null) {
                                                        // Reached only after all eleven lookups returned
                                                        // non-null views.
                                                        return new CommunityAtyCommentsEditBinding((KPSwitchRootLinearLayout) rootView,
                                                                communityAtBtn, communityCollectBtn, communityEdit, communityEmojiBtn,
                                                                communityEmojiView, communityLinkBtn, communityPanel, communityPicBtn,
                                                                communityPlaceholderView, communityRecyclerview, communitySendBtn);
                                                    }
                                                    // Each break leaves the block with id still holding
                                                    // the ID whose lookup has just returned null.
                                                    break missingId;
                                                }
                                                break missingId;
                                            }
                                            break missingId;
                                        }
                                        break missingId;
                                    }
                                    break missingId;
                                }
                                break missingId;
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                // Taken when community_collect_btn is missing; if community_at_btn itself is
                // missing, the if above is skipped and control falls out of the block with id
                // already set to that first ID.
                break missingId;
            }
        }
        // Turns the numeric ID into its full package:type/entry name for the message;
        // getResourceName throws Resources.NotFoundException if the ID is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by that name, such as
        // so.ttq:id/community_send_btn when only the send button is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
