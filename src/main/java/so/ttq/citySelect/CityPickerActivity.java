/*
 * loadCities fetches the region tree on a ThreadKit worker and flattens it with toCityItems. It
 * then posts the result to showCities, which fills allCities, sectionOfCity and letterPositions on
 * the UI thread. The two BaseAdapters read those lists directly, and search switches between the
 * full list with its side bar and a filtered list. A click in either list goes through pick, which
 * sets the result and finishes.
 */
package so.ttq.citySelect;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;

import com.belbefen.core.kits.ThreadKit;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import so.ttq.R;
import so.ttq.base.BaseActivity;
import so.ttq.citySelect.model.City;
import so.ttq.citySelect.model.CityItem;
import so.ttq.databinding.CpActivityCityListBinding;
import so.ttq.databinding.CpItemCityListviewBinding;
import so.ttq.databinding.CpItemSearchResultListviewBinding;
import so.ttq.tv3.mall.activites.address.CityBean;
import so.ttq.tv3.mall.activites.address.protocol.GetAllPlaceProtocol;
import so.ttq.utils.THintUtil;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.exception.HttpProtocolException;

/**
 * Picks a city. The cities come from the server's region tree ("addressTree"), grouped by
 * province; the side bar jumps to a province and the search box filters the cities by name. The
 * chosen City goes back to the caller under "picked_city" with RESULT_OK, for request code 2222.
 */
public class CityPickerActivity extends BaseActivity {

    /**
     * into() starts the picker with this code, and the caller matches it in onActivityResult.
     */
    public static final int REQUEST_CODE_PICK_CITY = 2222;
    public static final String KEY_PICKED_CITY = "picked_city";

    public static void into(Activity activity) {
        activity.startActivityForResult(new Intent(activity, CityPickerActivity.class), REQUEST_CODE_PICK_CITY);
    }

    private CpActivityCityListBinding binding;
    /**
     * All cities in list order, and for each the province it is listed under.
     */
    private final List<City> allCities = new ArrayList<>();
    /**
     * Runs parallel to allCities: index i holds the province name of allCities[i], which the
     * adapter uses to place section headers.
     */
    private final List<String> sectionOfCity = new ArrayList<>();
    private final List<City> searchResult = new ArrayList<>();
    /**
     * Maps the first character of a province name, or "#" for an empty name, to the allCities
     * index of that section's first city. LinkedHashMap keeps insertion order, so the side-bar
     * letters follow the list order.
     */
    private final Map<String, Integer> letterPositions = new LinkedHashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CpActivityCityListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        findViewById(R.id.id_share_detial_img_back).setOnClickListener(v -> finish());
        final EditText searchEt = findViewById(R.id.et_search);
        final View clearBtn = findViewById(R.id.iv_search_clear);
        // Emptying the text fires afterTextChanged, which brings back the full list.
        clearBtn.setOnClickListener(v -> searchEt.setText(""));
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The filter uses the trimmed text but the clear button follows the raw length, so
                // a box holding only spaces shows the clear button over the full list.
                search(s.toString().trim());
                clearBtn.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });

        binding.listviewAllCity.setAdapter(allAdapter);
        // The position indexes allCities directly, since the adapter adds no extra header rows.
        binding.listviewAllCity.setOnItemClickListener((parent, view, position, id) -> pick(allCities.get(position)));
        binding.listviewSearchResult.setAdapter(searchAdapter);
        binding.listviewSearchResult.setOnItemClickListener((parent, view, position, id) -> pick(searchResult.get(position)));
        binding.sideLetterBar.setOverlay(binding.tvLetterOverlay);
        binding.sideLetterBar.setOnLetterChangedListener(letter -> {
            Integer position = letterPositions.get(letter);
            if (position != null) {
                // Scrolls so the first city of the touched section sits at the top.
                binding.listviewAllCity.setSelection(position);
            }
        });
        // Cities arrive later; until then both adapters report zero rows.
        loadCities();
    }

    private void loadCities() {
        ThreadKit.execute(() -> {
            try {
                // submit hands back the parcel directly, so this call must stay on the worker
                // thread.
                AppDataParcel parcel = (AppDataParcel) new GetAllPlaceProtocol().submit();
                if (parcel.isSucceed()) {
                    List<CityBean> provinces = GsonSupport.IMPL.parseJson(parcel.getDataString(), new TypeToken<List<CityBean>>() {}.getType());
                    final List<CityItem> items = toCityItems(provinces);
                    // The fields and adapters are touched only on the UI thread; the worker builds
                    // items and posts them.
                    runOnUiThread(() -> showCities(items));
                } else {
                    THintUtil.t(parcel.message());
                }
            } catch (HttpProtocolException e) {
                e.printStackTrace();
                THintUtil.t(e.errorMessage());
            }
        });
    }

    /**
     * Each province of the region tree becomes one section holding its cities.
     */
    static List<CityItem> toCityItems(List<CityBean> provinces) {
        List<CityItem> items = new ArrayList<>();
        // A null tree gives an empty list, so showCities only clears the page.
        if (provinces == null) {
            return items;
        }
        for (CityBean province : provinces) {
            CityItem item = new CityItem();
            item.name = province.name;
            item.city_list = new ArrayList<>();
            if (province.area_list != null) {
                for (CityBean city : province.area_list) {
                    item.city_list.add(new City(city.id, city.name));
                }
            }
            // Provinces without cities are dropped, so no empty section or side-bar letter
            // appears.
            if (!item.city_list.isEmpty()) {
                items.add(item);
            }
        }
        return items;
    }

    private void showCities(List<CityItem> items) {
        // The response can arrive after the user has left; a finishing page is not updated.
        if (isFinishing()) {
            return;
        }
        allCities.clear();
        sectionOfCity.clear();
        letterPositions.clear();
        for (CityItem item : items) {
            // For a province named "广东省" the letter is "广". Two provinces with the same first
            // character share one letter, which points at the earlier of them.
            String letter = TextUtils.isEmpty(item.name) ? "#" : item.name.substring(0, 1);
            if (!letterPositions.containsKey(letter)) {
                letterPositions.put(letter, allCities.size());
            }
            for (City city : item.city_list) {
                allCities.add(city);
                sectionOfCity.add(item.name);
            }
        }
        // setLetters also clears the bar's current selection.
        binding.sideLetterBar.setLetters(letterPositions.keySet().toArray(new String[0]));
        allAdapter.notifyDataSetChanged();
    }

    private void search(String keyword) {
        searchResult.clear();
        if (TextUtils.isEmpty(keyword)) {
            binding.listviewSearchResult.setVisibility(View.GONE);
            binding.listviewAllCity.setVisibility(View.VISIBLE);
            binding.sideLetterBar.setVisibility(View.VISIBLE);
        } else {
            for (City city : allCities) {
                // Plain substring match on the name. For example, "州" matches every city whose
                // name contains it, and an empty keyword never gets here.
                if (city.getName() != null && city.getName().contains(keyword)) {
                    searchResult.add(city);
                }
            }
            binding.listviewSearchResult.setVisibility(View.VISIBLE);
            binding.listviewAllCity.setVisibility(View.GONE);
            binding.sideLetterBar.setVisibility(View.GONE);
        }
        // Notified in both branches, because searchResult was cleared at the top.
        searchAdapter.notifyDataSetChanged();
    }

    private void pick(City city) {
        Intent data = new Intent();
        // City is Serializable, so it travels as a Serializable extra under KEY_PICKED_CITY.
        data.putExtra(KEY_PICKED_CITY, city);
        setResult(RESULT_OK, data);
        finish();
    }

    private final BaseAdapter allAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return allCities.size();
        }

        @Override
        public Object getItem(int position) {
            return allCities.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions serve as ids, so ids change whenever the list is rebuilt.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is rebound rather than inflated again.
            CpItemCityListviewBinding item = convertView == null
                    ? CpItemCityListviewBinding.inflate(getLayoutInflater(), parent, false)
                    : CpItemCityListviewBinding.bind(convertView);
            String section = sectionOfCity.get(position);
            // A header shows on a row whose province differs from the row above. For sections of 3
            // and 2 cities, headers show at positions 0 and 3.
            boolean first = position == 0 || !TextUtils.equals(section, sectionOfCity.get(position - 1));
            item.tvItemCityListviewLetter.setVisibility(first ? View.VISIBLE : View.GONE);
            item.tvItemCityListviewLetter.setText(section);
            item.tvItemCityListviewName.setText(allCities.get(position).getName());
            return item.getRoot();
        }
    };

    private final BaseAdapter searchAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return searchResult.size();
        }

        @Override
        public Object getItem(int position) {
            return searchResult.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CpItemSearchResultListviewBinding item = convertView == null
                    ? CpItemSearchResultListviewBinding.inflate(getLayoutInflater(), parent, false)
                    : CpItemSearchResultListviewBinding.bind(convertView);
            // Search rows have no section header, only the city name.
            item.tvItemResultListviewName.setText(searchResult.get(position).getName());
            return item.getRoot();
        }
    };
}
