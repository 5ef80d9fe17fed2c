/*
 * A dialog that offers free courses. Tapping its image asks the server to grant the freshman gift
 * coupons and courses through GiveCoursesViewModel, and a child await dialog is shown while the
 * request runs. On success the dialog's own view is hidden and a success image appears in an
 * AlertDialog. Closing that alert records the refuse flag in shared preferences and then dismisses
 * this dialog. The learn_control_sugar argument chooses which image is shown, and an adapter
 * tracks a single selected course to enable the finish button.
 */
package so.ttq.v4.ui.dlgs.givecourse;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.android.libs.util.SharedPreferencesUtil;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import so.ttq.R;
import so.ttq.v4.base.AppDlgFgmt;
import so.ttq.v4.ui.dlgs.AwaitDlgFgmt;

public class GiveCoursesDlgFgmt extends AppDlgFgmt {


    private String learnControlSugar;
    /**
     * Preferences are keyed by this class, so code outside the dialog can read the flags it
     * writes, such as KEY_IS_REFUSE.
     */
    public static SharedPreferences getSharedPreferences(@NonNull final Context context) {
        return SharedPreferencesUtil.getSharedPreferences(context, GiveCoursesDlgFgmt.class);
    }

    private RecyclerView        recyclerView;
    private View                finishBtn;
    private View                cancelBtn;
    private View                root;

    private InnerAdapter adapter;
    private GiveCoursesViewModel giveCoursesViewModel;
    /**
     * Set to true by internalDismiss after the success alert closes.
     */
    public static final String KEY_IS_REFUSE = "GiveCoursesDlgFgmt.Key.IsRefuse";
    public static final String KEY_SHO_LETTER = "key_sho_letter";
    public static final String KEY_SHOW_TIME = "GiveCoursesDlgFgmt.Key.ShowTime";

    public void setLearnControlSugar(String learnControlSugar) {
        this.learnControlSugar = learnControlSugar;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // Built directly rather than through ViewModelProvider, so a fresh instance is made every
        // time the view is created and nothing survives a configuration change.
        giveCoursesViewModel = new GiveCoursesViewModel(getActivity().getApplication());
        // With a null parent, the root layout parameters of the inflated layout are not applied.
        return inflater.inflate(R.layout.app_dlg_givecourses, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        root = view;
        ImageView giveCourseImg = view.findViewById(R.id.give_course_img);
        giveCourseImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap starts a new request.
                giveCoursesViewModel.getFreshmanGiftCouponsAndCourses();
            }
        });
        // getArguments must not be null here. Objects.equals tolerates a missing value: only "1"
        // picks the novice image, and anything else, including null, picks the veteran one.
        learnControlSugar = getArguments().getString("learn_control_sugar");
        if (Objects.equals(learnControlSugar, "1")) {
            giveCourseImg.setImageResource(R.mipmap.img_novice_give_courses);
        } else {
            giveCourseImg.setImageResource(R.mipmap.img_veteran_give_courses);
        }
        // Only success opens the alert; on failure the view model shows a toast and this dialog
        // stays open.
        giveCoursesViewModel.getFinishResult().observe(getViewLifecycleOwner(), b -> {
            if (b) {
                internalShowAlertDlg();
            }
        });

        giveCoursesViewModel.getAwaitState().observe(getViewLifecycleOwner(), onAwait -> {
            if (onAwait) {
                // The tag lookup keeps a second await dialog from stacking when true is delivered
                // again, as LiveData re-delivers its last value to a new observer after the view
                // is recreated.
                final Fragment fgmt = getChildFragmentManager().findFragmentByTag("await");
                if (fgmt == null) {
                    final AwaitDlgFgmt dialogFgmt = new AwaitDlgFgmt();
                    dialogFgmt.show(getChildFragmentManager(), "await");
                }
            } else {
                // Removing only when the tag is found makes a repeated false, or a false before
                // any true, harmless.
                final Fragment fgmt = getChildFragmentManager().findFragmentByTag("await");
                if (fgmt != null) {
                    final AwaitDlgFgmt dialogFgmt = (AwaitDlgFgmt) fgmt;
                    dialogFgmt.dismiss();
                }
            }
        });
    }

    /**
     * Caches one course row's views; tv3 carries the original price, drawn struck through.
     */
    private class CoursesHolder extends RecyclerView.ViewHolder {
        private final ImageView imv;
        private final TextView titleTv;
        private final TextView descTv;
        private final TextView tv1;
        private final TextView tv2;
        private final TextView tv3;
        private final ImageView cbxImv;

        public CoursesHolder(@NonNull final View itemView) {
            super(itemView);
            imv = itemView.findViewById(R.id.app_item_imv);
            titleTv = itemView.findViewById(R.id.app_item_title_tv);
            descTv = itemView.findViewById(R.id.app_item_tv_1);
            tv1 = itemView.findViewById(R.id.app_item_tv_2);
            tv2 = itemView.findViewById(R.id.app_item_tv_3);
            tv3 = itemView.findViewById(R.id.app_item_tv_4);
            cbxImv = itemView.findViewById(R.id.app_item_imv_2);

            // Done once per holder, because holders are reused across rows and the flag stays on
            // the paint.
            tv3.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    /**
     * Holds at most one selected course. Guava's Objects.equal falls back to GiveCoures.equals,
     * which is not overridden, so a selection matches only the same instance.
     */
    private class InnerAdapter extends RecyclerView.Adapter<CoursesHolder> {
        private final List<GiveCoures> items = new ArrayList<>();
        private GiveCoures select = null;

        @NonNull @Override
        public CoursesHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
            final View v = getLayoutInflater().inflate(R.layout.app_item_gaving_course, parent, false);
            final CoursesHolder holder = new CoursesHolder(v);
            // Tapping the selected row clears the selection and tapping any other row selects it.
            // The finish button is enabled only while something is selected, and
            // notifyDataSetChanged rebinds every row so the old highlight goes away.
            holder.itemView.setOnClickListener(v1 -> {
                GiveCoures item = items.get(holder.getAdapterPosition());
                if (com.google.common.base.Objects.equal(item, select)) {
                    select = null;
                } else {
                    select = item;
                }
                if (select == null) {
                    finishBtn.setEnabled(false);
                } else {
                    finishBtn.setEnabled(true);
                }
                notifyDataSetChanged();
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull final CoursesHolder holder, final int position) {
            final GiveCoures item = items.get(position);

            Glide.with(getContext())
                    .asBitmap()
                    .load(item.img)
                    .into(holder.imv);

            holder.titleTv.setText(item.title);
            holder.descTv.setText(item.subtitle);
            // The study-count text uses the same count field as the class-count text below.
            holder.tv2.setText(getString(R.string.app_gaving_course_study_count_format, item.count));
            holder.tv3.setText(getString(R.string.app_gaving_course_money_format, String.valueOf(item.price)));
            // Exact float comparison. For example, price 99 with fee 0 uses the free wording and
            // hides the struck price. Price 99 with fee 49 shows the fee and strikes through 99.
            // Price 99 with fee 99 shows the fee but hides the struck price, since there is no
            // discount. INVISIBLE keeps the space so rows stay aligned.
            if (item.fee == 0) {
                holder.tv3.setVisibility(View.INVISIBLE);
                holder.tv1.setText(getString(R.string.app_gaving_course_class_count_format_1, item.count));
            } else {
                holder.tv1.setText(getString(R.string.app_gaving_course_class_count_format_2, item.count, String.valueOf(item.fee)));
                if (item.fee != item.price) {
                    holder.tv3.setVisibility(View.VISIBLE);
                } else {
                    holder.tv3.setVisibility(View.INVISIBLE);
                }
            }

            // The selected state drives the row's state-dependent drawables, and is set on every
            // bind so recycled rows don't keep a stale highlight.
            if (com.google.common.base.Objects.equal(select, item)) {
                holder.itemView.setSelected(true);
            } else {
                holder.itemView.setSelected(false);
            }
        }

        @Override public int getItemCount() {
            return items.size();
        }
    }

    /**
     * Records the refusal before closing; apply writes the change to disk in the background.
     */
    private void internalDismiss() {
        final SharedPreferences p = getSharedPreferences(getContext());
        p.edit().putBoolean(KEY_IS_REFUSE, true).apply();
        dismiss();
    }


    private void internalShowAlertDlg() {
        // Only the content is hidden, not the dialog, so this fragment stays attached and can
        // still dismiss itself from the alert's dismiss listener.
        root.setVisibility(View.INVISIBLE);
        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(R.mipmap.img_get_course_success);
        AlertDialog dlg = new AlertDialog.Builder(getContext())
                .setView(imageView)
                .show();
        // Tapping the image closes the alert, and every way the alert is dismissed ends in
        // internalDismiss through the listener below.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });

        dlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                internalDismiss();
            }
        });
        // Clearing the window background leaves only the success image visible.
        dlg.getWindow().setBackgroundDrawable(null);
    }
}
