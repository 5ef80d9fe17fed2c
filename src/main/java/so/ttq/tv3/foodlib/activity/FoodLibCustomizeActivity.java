/*
 * Lets the user create or edit a custom food entry and posts it to the server as a JSON object. An
 * entry has a cropped photo, a name, optional GI and GL values and a set of nutrient fields. Field
 * definitions are read from the sortType.json asset and split into two shared lists: types holds
 * the fields still addable and typesAdd holds the fields shown in the recycler. The add dialog and
 * the edit/delete dialog callbacks move entries between the two lists, then re-sort and refresh.
 * GI and GL are kept apart in typeGi and typeGl, each with its own text view. On save, a new or
 * replaced photo is uploaded first, and its remote address goes into the JSON before the
 * background submit.
 */
package so.ttq.tv3.foodlib.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import so.ttq.R;
import so.ttq.component.business.aliyun.oss.ConcurrentOSSUploadDlg;
import so.ttq.component.business.aliyun.oss.UploadCarrier;
import so.ttq.manager.WrapContentLinearLayoutManager;
import so.ttq.tv3.course.adapter.RecycleViewDivider;
import so.ttq.tv3.foodlib.adapter.FoodLibFoodCustomiszAdapter;
import so.ttq.tv3.foodlib.bean.Types;
import so.ttq.tv3.foodlib.dialog.FoodLibCustomizeDialog;
import so.ttq.tv3.foodlib.dialog.FoodLibCustomizeEdDelDialog;
import so.ttq.tv3.foodlib.dialog.FoodLibCustomizeGiGlDialog;
import so.ttq.tv3.foodlib.dialog.FoodLibCustomizeInputDialog;
import so.ttq.tv3.foodlib.protocol.FoodLibSetOwnerFoodProtocol;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.tv3.mall.dialog.ProgressBarDialog;
import so.ttq.utils.THintUtil;
import so.ttq.v3.activites.photo.preview.PhotoPreviewActivity;
import so.ttq.v3.activites.sendshare.DialogMultimediaPhotoHelper;
import so.ttq.v3.app.activity.AppActivity;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.exception.HttpProtocolException;
import so.ttq.v3.utils.ActionBarUtils;

public class FoodLibCustomizeActivity extends AppActivity implements View.OnClickListener {
    /**
     * Local file paths from the last photo pick; they are handed to the uploader on save.
     */
    private List<String> result;
    /**
     * Progress dialog created in onCreate; it is shown during postFood and dismissed on the UI
     * thread.
     */
    private Dialog dialog;
    /**
     * Opens the screen in create mode: there is no "id" extra, so onCreate leaves id_2 at -1.
     */
    public static void into(Context mContext) {
        Intent intent = new Intent();
        intent.setClass(mContext, FoodLibCustomizeActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * Opens the screen in edit mode with the stored values; map holds value strings keyed by field
     * code. The context must be an Activity, because it is cast to start the screen for a result
     * with request code 0x0f3, and the caller learns of a successful save through setResult.
     */
    public static void into(Context mContext, int id , String title, String img, String gi, String gl, HashMap<String, String> map) {
        Intent intent = new Intent();
        intent.setClass(mContext, FoodLibCustomizeActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        intent.putExtra("img", img);
        intent.putExtra("gi", gi);
        intent.putExtra("gl", gl);
        intent.putExtra("map", map);
        ((Activity) mContext).startActivityForResult(intent, 0x0f3);
    }

    private ImageView img_icon, img_icon_del;
    private TextView textview_name, textview_gi, textview_gl;
    private Button but_add;
    private RecyclerView recyclerView;
    /**
     * Field definitions still offered by the add dialog; that dialog is given this same list
     * object, so changes made here are what it sees.
     */
    private List<Types.Type> types = new ArrayList<>();
    /**
     * Fields shown in the recycler; the adapter holds this same list, so every change must be
     * followed by notifyDataSetChanged.
     */
    private List<Types.Type> typesAdd = new ArrayList<>();
    private FoodLibCustomizeDialog foodLibCustomizeDialog;
    private FoodLibCustomizeInputDialog foodLibCustomizeInputDialog;
    private FoodLibFoodCustomiszAdapter foodLibFoodCustomiszAdapter;
    private FoodLibCustomizeEdDelDialog foodLibCustomizeEdDelDialog;
    private FoodLibCustomizeGiGlDialog foodLibCustomizeGiGlDialog;
    private String title, title_img, gi, gl;
    /**
     * Server id of the food being edited, or -1 when creating; it is passed to the submit
     * protocol.
     */
    private int id_2;
    private HashMap<String, String> mapIngredient;
    /**
     * Set once the user removes the current photo, so that saving in edit mode uploads the new
     * pick instead of posting the old address.
     */
    private boolean isReUp = false;


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The checks run in order, image first and then name; nothing is sent unless both pass.
        if (item.getItemId() == R.id.id_menu_1) {
            if (title_img == null || title_img.equals("")) {
                THintUtil.t("请选择正确图片上传！");
            } else if (textview_name.getText().toString().equals("")) {
                THintUtil.t("请填写食物名称！");
            } else {
                // A new food, or one whose photo was removed, has only a local path in title_img.
                // The picked files are therefore uploaded first, and the JSON is built only after
                // onSucceed puts the first uploaded address into title_img.
                if (id_2 == -1 || isReUp) {
                    ConcurrentOSSUploadDlg d = new ConcurrentOSSUploadDlg();
                    d.set(result);
                    d.setOnCompletedListener(new UploadCarrier.OnCompletedListener() {
                        @Override
                        public void onSucceed(List<String> list) {
                            title_img = list.get(0);
                            postFood(initJson());
                        }

                        @Override
                        public void onFailure(String reason) {

                        }
                    });
                    d.show(getSupportFragmentManager(), "");
                } else {
                    // In edit mode with an untouched photo, title_img already holds the address
                    // received in the intent.
                    postFood(initJson());
                }
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the JSON by string concatenation in this order: title, title_img, gi, gl, then every
     * typesAdd entry keyed by its code with an unquoted float value. Example: title "Apple", image
     * "u", GI 55.0 and no other fields gives {"title":"Apple","title_img":"u","gi":55.0} once the
     * trailing comma is cut.
     */
    private String initJson() {
        String str = "";
        str += "{";
        // quote escapes the typed name and adds the surrounding quotes.
        str += "\"title\":" + JSONObject.quote(textview_name.getText().toString()) + ",";
        str += "\"title_img\":\"" + title_img + "\",";
        if (typeGi != null) {
            str += "\"" + typeGi.code + "\":" + typeGi.value + ",";
        }
        if (typeGl != null) {
            str += "\"" + typeGl.code + "\":" + typeGl.value + ",";
        }
        for (int i = 0; i < typesAdd.size(); i++) {
            Types.Type type = typesAdd.get(i);
            if (i == typesAdd.size() - 1) {
                str += "\"" + type.code + "\":" + type.value;
            } else {
                str += "\"" + type.code + "\":" + type.value + ",";
            }
        }
        // When typesAdd is empty, the last entry written (image, gi or gl) leaves a trailing
        // comma, which this strips so the object stays valid.
        if (str.endsWith(",")) {
            str = str.substring(0, str.length() - 1);
        }
        str += "}";
        return str;
    }

    /**
     * Shows the progress dialog on the calling thread, then runs the submit on a worker thread.
     */
    private void postFood(final String str) {
        dialog.show();
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                final FoodLibSetOwnerFoodProtocol protocol = new FoodLibSetOwnerFoodProtocol(str, id_2);
                try {
                    AppDataParcel appDataParcel = (AppDataParcel) protocol.submit();
                    // The server message is shown before the lifecycle checks, so it appears even
                    // if the screen is closing.
                    THintUtil.t(appDataParcel.message());
                    // If the screen is gone, the method stops before touching the dialog, whose
                    // window no longer exists.
                    if (isDestroyed()) {
                        return;
                    }
                    if (isFinishing()) {
                        return;
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                        }
                    });
                    // Only a successful result reports RESULT_OK to the caller and closes the
                    // screen; after a failed result the screen stays open for another try.
                    if (appDataParcel.isSucceed()) {
                        setResult(RESULT_OK);
                        finish();
                    }
                } catch (HttpProtocolException e) {
                    e.printStackTrace();
                    THintUtil.t(e.errorMessage());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!isFinishing() && !isDestroyed()) {
                                dialog.dismiss();
                            }
                        }
                    });
                }
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foodlib_customize);
        ActionBarUtils.initToolbarAndSetTitleText(this, "自定义食物");
        // A missing "id" extra yields -1, which selects create mode throughout the class.
        id_2 = getIntent().getIntExtra("id", -1);
        if (id_2 != -1) {
            title = getIntent().getStringExtra("title");
            title_img = getIntent().getStringExtra("img");
            gi = getIntent().getStringExtra("gi");
            gl = getIntent().getStringExtra("gl");
            mapIngredient = (HashMap<String, String>) getIntent().getSerializableExtra("map");
        }
        // The dialog must exist before init runs, because later callbacks show and dismiss it.
        dialog = new ProgressBarDialog(this);
        init();
    }

    private void init() {
        img_icon = findViewById(R.id.id_imageview_icon);
        img_icon_del = findViewById(R.id.id_imageview_icon_del);
        img_icon.setOnClickListener(this);
        img_icon_del.setOnClickListener(this);
        textview_name = findViewById(R.id.id_textview_name);
        but_add = findViewById(R.id.btn_add);
        but_add.setOnClickListener(this);
        textview_gi = findViewById(R.id.id_textview_gi);
        textview_gl = findViewById(R.id.id_textview_gl);
        textview_gi.setOnClickListener(this);
        textview_gl.setOnClickListener(this);

        foodLibCustomizeInputDialog = new FoodLibCustomizeInputDialog(this);
        // The input dialog edits the value on the Type object in place, so redrawing the list is
        // all this refresh needs to do.
        foodLibCustomizeInputDialog.setCallBack(new FoodLibCustomizeInputDialog.CallBack() {
            @Override
            public void refrefresh() {
                foodLibFoodCustomiszAdapter.notifyDataSetChanged();
            }
        });
        foodLibCustomizeEdDelDialog = new FoodLibCustomizeEdDelDialog(this);
        foodLibCustomizeEdDelDialog.setCallBack(new FoodLibCustomizeEdDelDialog.CallBack() {
            @Override
            public void ed(Types.Type type) {
                // Indices 26 and 27 are the GI and GL entries built in addGiGl; those two go to
                // their own dialog, and all other fields go to the numeric input dialog.
                if (type.index == 26 || type.index == 27) {
                    foodLibCustomizeGiGlDialog.show();
                    foodLibCustomizeGiGlDialog.setType(type);
                } else {
                    foodLibCustomizeInputDialog.show();
                    foodLibCustomizeInputDialog.setType(type);
                }
            }

            @Override
            public void del(Types.Type type) {
                // Removing GI or GL hides its text view and clears the selection, so initJson
                // leaves that key out. Any other field is zeroed and taken out of the recycler. In
                // every case the entry returns to the addable list, which is re-sorted by index.
                if (type.index == 26) {
                    textview_gi.setVisibility(View.INVISIBLE);
                    typeGi = null;
                } else if (type.index == 27) {
                    textview_gl.setVisibility(View.INVISIBLE);
                    typeGl = null;
                } else {
                    type.value = 0;
                    typesAdd.remove(type);
                    foodLibFoodCustomiszAdapter.notifyDataSetChanged();
                }
                types.add(type);
                sortTypes(types);
                // the add dialog is created lazily and reads the shared list when it is first opened
                if (foodLibCustomizeDialog != null) {
                    foodLibCustomizeDialog.refresh();
                }

                // At least one field is addable again, so the add button reappears.
                but_add.setVisibility(View.VISIBLE);
            }
        });
        recyclerView = findViewById(R.id.id_recyclerview_1);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        // The adapter gets typesAdd itself plus the two dialogs, so taps on its rows can open
        // those dialogs directly.
        foodLibFoodCustomiszAdapter = new FoodLibFoodCustomiszAdapter(typesAdd, this, foodLibCustomizeInputDialog, foodLibCustomizeEdDelDialog);
        recyclerView.setAdapter(foodLibFoodCustomiszAdapter);
        recyclerView.addItemDecoration(new RecycleViewDivider(this, 1, 2, Color.parseColor("#f2f2f2")));
        foodLibCustomizeGiGlDialog = new FoodLibCustomizeGiGlDialog(this);
        foodLibCustomizeGiGlDialog.setCallBack(new FoodLibCustomizeGiGlDialog.CallBack() {
            @Override
            public void refrefresh(Types.Type type) {
                // Any index other than 26 is treated as GL here; in this class setType is only
                // called on this dialog with the GI or GL entry.
                if (type.index == 26) {
                    textview_gi.setText(type.name + " " + type.value);
                } else {
                    textview_gl.setText(type.name + " " + type.value);
                }

            }
        });
        initData();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_add) {
            // The add dialog is built on the first tap, after initData has replaced types, so it
            // holds the final list object.
            if (foodLibCustomizeDialog == null) {
                foodLibCustomizeDialog = new FoodLibCustomizeDialog(this, types);
                foodLibCustomizeDialog.setCallBack(new FoodLibCustomizeDialog.CallBack() {
                    @Override
                    public void callData(Types.Type type) {
                        // GI and GL picked from the list are kept in their own fields and shown in
                        // their text views. Any other field joins the recycler in index order, and
                        // the value dialog opens at once.
                        if (type.index == 26) {
                            foodLibCustomizeGiGlDialog.show();
                            foodLibCustomizeGiGlDialog.setType(type);
                            typeGi = type;

                            textview_gi.setVisibility(View.VISIBLE);
                        } else if (type.index == 27) {
                            foodLibCustomizeGiGlDialog.show();
                            foodLibCustomizeGiGlDialog.setType(type);
                            typeGl = type;
                            textview_gl.setVisibility(View.VISIBLE);
                        } else {
                            typesAdd.add(type);
                            sortTypes(typesAdd);
                            foodLibCustomizeInputDialog.show();
                            foodLibCustomizeInputDialog.setType(type);
                            foodLibFoodCustomiszAdapter.notifyDataSetChanged();
                        }
                        // When nothing is left to add, the add button is hidden until a delete
                        // restores an entry.
                        if (types.size() == 0) {
                            but_add.setVisibility(View.GONE);
                        }
                    }
                });
            }
            foodLibCustomizeDialog.show();
        } else if (view.getId() == R.id.id_textview_gi) {
            foodLibCustomizeEdDelDialog.show();
            foodLibCustomizeEdDelDialog.setType(typeGi);
        } else if (view.getId() == R.id.id_textview_gl) {
            foodLibCustomizeEdDelDialog.show();
            foodLibCustomizeEdDelDialog.setType(typeGl);
        } else if (view.getId() == R.id.id_imageview_icon) {
            // With no image, tapping opens the crop picker, whose result goes to
            // handleIconImageSelected; with an image, tapping opens a preview.
            if (title_img == null || title_img.equals("")) {
                DialogMultimediaPhotoHelper.showCrop(this, 1, 1, 640, 640, this::handleIconImageSelected);
            } else {
                PhotoPreviewActivity.into(this, title_img);
            }
        } else if (view.getId() == R.id.id_imageview_icon_del) {
            // Clearing the image empties title_img, so the save check fails until a new photo is
            // picked. It also sets isReUp, so that new photo will be uploaded.
            img_icon_del.setVisibility(View.INVISIBLE);
            img_icon.setImageResource(R.drawable.ic_foodlib_add_photo);
            isReUp = true;
            title_img = "";
        }
    }

    /**
     * Sorts the list in place, ascending by index. Example: indices 27, 3, 26 become 3, 26, 27.
     */
    private void sortTypes(List<Types.Type> types) {
        Collections.sort(types, new Comparator<Types.Type>() {
            @Override
            public int compare(Types.Type o1, Types.Type o2) {
                if (o1.index > o2.index) {
                    return 1;
                } else if (o1.index == o2.index) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });
    }

    /**
     * Loads the definitions and appends GI and GL. In edit mode it then fills values from the
     * intent and moves each filled field from types into typesAdd.
     */
    private void initData() {
        Types types = getSortType();
        // The parsed fields list becomes types, and addGiGl then adds to this same list.
        this.types = types.fields;
        addGiGl();
        if (id_2 != -1) {
            img_icon_del.setVisibility(View.VISIBLE);
            GlideHelper.displayNormal(this, title_img, img_icon);
            textview_name.setText(title);
            // An empty or missing gi extra leaves GI unselected and still addable.
            if (gi != null && !gi.equals("")) {
                type.value = Float.valueOf(gi);
                typeGi = type;
                this.types.remove(type);
                textview_gi.setText(type.name + " " + type.value);
                textview_gi.setVisibility(View.VISIBLE);
            }
            if (gl != null && !gl.equals("")) {
                type1.value = Float.valueOf(gl);
                typeGl = type1;
                this.types.remove(type1);
                textview_gl.setText(type1.name + " " + type1.value);
                textview_gl.setVisibility(View.VISIBLE);
            }
            // The three default fields that addGiGl placed in typesAdd take their values from the
            // map by code.
            for (Types.Type fieldsBean : typesAdd) {
                fieldsBean.value = Float.valueOf(mapIngredient.get(fieldsBean.code));
            }
            // Filled fields are collected first and removed after the loop, because removing from
            // types while iterating over it would throw ConcurrentModificationException.
            List<Types.Type> list = new ArrayList<>();
            for (Types.Type fieldsBean : this.types) {
                String value = mapIngredient.get(fieldsBean.code);
                if (value != null && !value.equals("")) {
                    fieldsBean.value = Float.valueOf(mapIngredient.get(fieldsBean.code));
                    typesAdd.add(fieldsBean);
                    list.add(fieldsBean);
                }
            }
            this.types.removeAll(list);
            // Sorting puts the default fields and the restored fields together in index order.
            sortTypes(typesAdd);
        }
    }

    /**
     * GI and GL definitions built in addGiGl; typeGi and typeGl point at them only while they are
     * selected.
     */
    private Types.Type type;
    private Types.Type type1, typeGl, typeGi;

    /**
     * Appends the GI (index 26) and GL (index 27) entries to types. It then moves the entries at
     * list positions 1, 2 and 3 into typesAdd as the default shown fields, so the list needs at
     * least four entries at that point; removeAll drops those three from the addable list.
     */
    private void addGiGl() {
        type = new Types.Type();
        type.code = "gi";
        type.name = "GI-升糖指数";
        type.unit = "标准定量下（一般为50g克）某种食物中碳水化合物引起血糖上升所产生的血糖时间曲线下 面积和标准物质（一般为葡萄糖）所产生的血糖时间下面积之比值再乘以100， 它反映了某种食物与葡萄糖相比升高血糖的速度和能力";
        type.index = 26;
        types.add(type);
        type1 = new Types.Type();
        type1.code = "gl";
        type1.name = "GL-升糖负荷";
        type1.unit = "升糖负荷是用升糖指数加权的食物中的可吸收的碳水化合物的量。升糖负荷的计算为：食物中碳水化合物的克数乘以升糖指数再除以100,例如西瓜的升糖指数很高为72;但是西瓜的含糖量较低（约5% ),因此西瓜的升糖负荷较低，100充西瓜的升糖负荷为5x72/100=3.6";
        type1.index = 27;
        types.add(type1);

        typesAdd.add(types.get(1));
        typesAdd.add(types.get(2));
        typesAdd.add(types.get(3));
        types.removeAll(typesAdd);
    }

    public Types getSortType() {
        // sortType.json is decoded as GBK text.
        String jsonDefaultProvinces = getFromAssets("sortType.json");
        return GsonSupport.IMPL.parseJson(jsonDefaultProvinces, Types.class);
    }

    /**
     * Reads the asset line by line and joins the lines with no separators between them; on any
     * exception it prints the stack trace and returns null.
     */
    public String getFromAssets(String fileName) {
        try (InputStreamReader inputReader = new InputStreamReader(getResources().getAssets().open(fileName), "gbk");
             BufferedReader bufReader = new BufferedReader(inputReader)) {
            String line = "";
            String Result = "";
            while ((line = bufReader.readLine()) != null)
                Result += line;
            return Result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Keeps the chosen paths for the uploader. An empty or null pick returns without changing
     * title_img; otherwise the first path becomes title_img and is displayed, and the delete icon
     * is made visible.
     */
    private void handleIconImageSelected(List<String> paths) {
        result = paths;
        if (paths == null || paths.size() == 0) {

            return;
        }
        title_img = result.get(0);
        img_icon_del.setVisibility(View.VISIBLE);
        GlideHelper.displayNormal(this, title_img, img_icon);

    }
}
