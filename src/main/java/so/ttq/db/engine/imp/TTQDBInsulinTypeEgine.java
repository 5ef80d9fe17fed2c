/*
 * Keeps an in-memory catalogue of insulin type entries grouped into five categories and answers
 * lookups by category, by id, and by id to a category label. The entries come from two places: a
 * JSON text built into the class, parsed on the caller's thread when the singleton is created, and
 * a server response fetched on a ThreadKit worker, whose result replaces the catalogue if it holds
 * data. Both paths build a fresh map keyed 0 to 4 by matching each item's title against five
 * string resources, then publish it by assigning the volatile typeMap field. Once a server call
 * succeeds, complete() reads fixed ids back out of the catalogue and hands them to a new
 * PlanMoledImp.
 */
package so.ttq.db.engine.imp;

import cn.pelnovia.talnelor.t.tools.sql.framework.BaseEngine;

import com.belbefen.core.kits.ThreadKit;
import com.blankj.utilcode.util.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import so.ttq.AppAgentX;
import so.ttq.R;
import so.ttq.db.engine.InsulinTypeEngine;
import so.ttq.domain.bean.other.InsulinTypeBean;
import so.ttq.v3.activites.plan.v2.PlanMoledImp;
import so.ttqv2.net.BaseHttpResult;
import so.ttqv2.net.RequestManager;
import so.ttqv2.repository.entity.InsulinTypeEntity;
import so.ttqv2.repository.entity.InsulinTypeEntitySubListItem;

/**
 * Lazily created singleton; readers call the load methods at any time, while the worker thread may
 * swap the map underneath them.
 */
public class TTQDBInsulinTypeEgine extends BaseEngine implements InsulinTypeEngine {

    /**
     * Volatile so that the double-checked locking in getInstance never lets another thread see a
     * reference to an instance whose constructor has not finished.
     */
    private static volatile TTQDBInsulinTypeEgine engine = null;

    /**
     * Category key (0 to 4, the same numbering option() uses) to the beans in that category. The
     * class never changes a map after publishing it; it builds a new one and assigns it here, and
     * volatile makes the worker thread's new map visible to reader threads.
     */
    private volatile Map<Integer, List<InsulinTypeBean>> typeMap = new HashMap<>();

    /**
     * The local parse runs before the remote fetch, so the map already holds the bundled entries
     * when getInstance returns, and the server data, if any, arrives later on the worker.
     */
    protected TTQDBInsulinTypeEgine() {
        super(AppAgentX.getApplication());
        this.getLocalInsulinType();
        this.getInsulinType();
    }

    /**
     * Returns the interface type, so callers only see InsulinTypeEngine methods.
     */
    public static InsulinTypeEngine getInstance() {
        // The first check skips the lock once the instance exists; the second, inside the lock,
        // stops two threads that both saw null from each building an instance and each starting a
        // remote fetch.
        if (engine == null) {
            synchronized (TTQDBInsulinTypeEgine.class) {
                if (engine == null) {
                    engine = new TTQDBInsulinTypeEgine();
                }
            }
        }
        return engine;
    }


    /**
     * Returns a new list holding every bean of every category, joined in the map's key iteration
     * order. Adding to or removing from the result leaves the cache alone, but the beans in it are
     * the cached objects themselves.
     */
    @Override
    public List<InsulinTypeBean> loadAll() {
        List<InsulinTypeBean> result = new ArrayList<>();
        // An empty map means no build has stored anything yet. The local parse refills it at once
        // on this thread, and a new remote fetch is started whose result can only arrive later.
        if (typeMap.isEmpty()) {
            this.getLocalInsulinType();
            this.getInsulinType();
        }
        for (Integer key : typeMap.keySet()) {
            // The keys come from the map itself and each build stores a non-null list for every
            // key, so requireNonNull does not fire here.
            result.addAll(Objects.requireNonNull(typeMap.get(key)));
        }
        return result;
    }


    /**
     * Returns a copy of one category's list, using the same refill rule as loadAll.
     */
    @Override
    public List<InsulinTypeBean> loadFromType(int type) {
        List<InsulinTypeBean> result = new ArrayList<>();
        if (typeMap.isEmpty()) {
            this.getLocalInsulinType();
            this.getInsulinType();
        }
        // Only keys 0 to 4 are ever built, so a type such as 5 or -1 has no list and
        // requireNonNull throws NullPointerException. A valid type whose category matched no
        // titles gives an empty list.
        result.addAll(Objects.requireNonNull(typeMap.get(type)));
        return result;
    }

    /**
     * Linear search over every category for the first bean whose id equals the argument; returns
     * null when no bean has that id.
     */
    @Override
    public InsulinTypeBean loadFromId(int id) {
        InsulinTypeBean insulinTypeBean = null;
        if (typeMap.isEmpty()) {
            this.getLocalInsulinType();
            this.getInsulinType();
        }
        // Keys are visited in the map's iteration order, so if the same id sat in two categories,
        // the first one visited would win.
        for (Integer key : typeMap.keySet()) {
            for (InsulinTypeBean bean : typeMap.get(key)) {
                // The break only leaves the inner loop over one category's beans; the check below
                // then ends the outer loop, so the search stops at the first match instead of
                // scanning the remaining categories.
                if (bean.id == id) {
                    insulinTypeBean = bean;
                    break;
                }
            }
            if (insulinTypeBean != null) {
                break;
            }
        }
        return insulinTypeBean;
    }


    /**
     * Repeats the search in loadFromId inline and turns the found bean's type into a label through
     * option(). For example, a bean stored with type 2 gives the insulintype_medium text, and an
     * id that matches no bean gives the empty string.
     */
    @Override
    public String loadTypeFromId(int id) {
        InsulinTypeBean insulinTypeBean = null;
        if (typeMap.isEmpty()) {
            this.getLocalInsulinType();
            this.getInsulinType();
        }
        for (Integer key : typeMap.keySet()) {
            for (InsulinTypeBean bean : typeMap.get(key)) {
                if (bean.id == id) {
                    insulinTypeBean = bean;
                    break;
                }
            }
            if (insulinTypeBean != null) {
                break;
            }
        }
        // The empty string, rather than option()'s fallback label, tells callers the id was not
        // found.
        if (insulinTypeBean != null) {
            return option(insulinTypeBean.type);
        } else return "";
    }


    /**
     * Maps a category key to its display label. res starts as the insulintype_unit text, so any
     * value outside 0 to 4 keeps it: type 4 gives insulintype_premix, while type 9 gives
     * insulintype_unit.
     */
    private String option(int type) {
        String res = context.getString(R.string.insulintype_unit);
        // The case order must stay the same as the names arrays in both builders, because a bean's
        // type is the index of the name its title matched; changing one without the other would
        // put the wrong label on beans.
        switch (type) {
            case 0: {
                res = context.getString(R.string.insulintype_quick);
            }
            break;
            case 1: {
                res = context.getString(R.string.insulintype_short);
            }
            break;
            case 2: {
                res = context.getString(R.string.insulintype_medium);
            }
            break;
            case 3: {
                res = context.getString(R.string.insulintype_lente);
            }
            break;
            case 4: {
                res = context.getString(R.string.insulintype_premix);
            }
            break;
        }
        return res;
    }

    /**
     * Does nothing, so the singleton and its cached map stay in place after a call.
     */
    @Override
    public void release() {

    }


    /**
     * Fetches the catalogue from the server on a ThreadKit worker and, if the response carries
     * data, builds a new map the same way the local parse does and publishes it. The caller
     * returns at once; lookups keep using the current map until the swap.
     */
    private void getInsulinType() {
        ThreadKit.execute(new Runnable() {
            @Override
            public void run() {
                // The request returns its result directly, so it blocks the worker thread rather
                // than the thread that called getInsulinType.
                BaseHttpResult<InsulinTypeEntity> insulinType = RequestManager.INSTANCE.getInsulinType();
                // Any result other than OnSuccess skips everything below, including complete(),
                // and the current map stays.
                if (insulinType instanceof BaseHttpResult.OnSuccess) {
                    InsulinTypeEntity entity = ((BaseHttpResult.OnSuccess<InsulinTypeEntity>) insulinType).getData();
                    // A success with a null entity or an empty data list leaves the current map as
                    // it is, but complete() below still runs.
                    if (entity != null && !entity.getData().isEmpty()) {
                        ArrayList<InsulinTypeEntity.InsulinTypeEntitySubList> datas = entity.getData();
                        // A name's position in this array becomes the category key for every title
                        // that contains it.
                        String[] names = new String[]{context.getString(R.string.insulintype_quick), context.getString(R.string.insulintype_short),
                                context.getString(R.string.insulintype_medium), context.getString(R.string.insulintype_lente), context.getString(R.string.insulintype_premix)};
                        Map<Integer, List<InsulinTypeBean>> remoteMap = new HashMap<>();
                        // Each of the five passes tests every item in every group against one
                        // name, so the JSON's own grouping does not decide the category. An item
                        // matching no name is dropped; an item matching two names goes into both
                        // lists and, after setType, keeps the later index.
                        for (int i = 0; i < 5; i++) {
                            String name = names[i];
                            List<InsulinTypeBean> beanList = new ArrayList<>();
                            for (InsulinTypeEntity.InsulinTypeEntitySubList subList : datas) {
                                for (InsulinTypeEntitySubListItem item : subList) {
                                    if (item.getTitle().contains(name)) {
                                        // setType is written before bean.type reads it back
                                        // through getType, so bean.type ends up equal to i.
                                        item.setType(i);
                                        InsulinTypeBean bean = new InsulinTypeBean();
                                        bean.universalName = item.getUniversal_name();
                                        bean.title = item.getTitle();
                                        bean.type = item.getType();
                                        // Integer.parseInt throws NumberFormatException for a
                                        // non-numeric id. That ends this run and leaves the
                                        // current map as it is.
                                        bean.id = Integer.parseInt(item.getId());
                                        beanList.add(bean);
                                    }
                                }
                            }
                            // Lists are collected in a separate map, so lookups keep seeing the
                            // current map until every category is ready.
                            remoteMap.put(i, beanList);
                        }
                        // One reference assignment publishes the new map; a reader sees either the
                        // whole old map or the whole new one.
                        typeMap = remoteMap;
                    }

                    // Runs on this worker thread after the swap, so its lookups by id read the map
                    // just published.
                    complete();
                }
            }
        });
    }


    /**
     * Builds a PlanMoledImp and passes it fixed selections looked up by id: empty lists for both
     * pump setters, ids 13 and 52 for setFastInsulinTypesBeforeMeal, 21 for
     * setInsulinTypesBeforeMeal, 13 for setFastInsulinTypesPremix and 24 for
     * setInsulinTypesPremix.
     */
    private void complete() {
        // imp is a local, and this method keeps no reference to it after returning.
        PlanMoledImp imp = new PlanMoledImp();
        ArrayList<InsulinTypeBean> list2 = new ArrayList<>();
        // The same empty list instance is passed to both pump setters.
        imp.setInsulinTypesPump(list2);
        imp.setFastInsulinTypesPump(list2);
        ArrayList<InsulinTypeBean> list3 = new ArrayList<>();
        // loadFromId returns null for an id missing from the current map, and that null is added
        // as an element, so these lists always hold one or two entries even when the ids are
        // absent.
        list3.add(loadFromId(13));
        list3.add(loadFromId(52));
        imp.setFastInsulinTypesBeforeMeal(list3);
        // Each setter gets its own list, except the pump pair above, which shares one.
        ArrayList<InsulinTypeBean> list1 = new ArrayList<>();
        list1.add(loadFromId(21));
        imp.setInsulinTypesBeforeMeal(list1);
        // list4 is filled before list5 but passed to its setter after it.
        ArrayList<InsulinTypeBean> list4 = new ArrayList<>();
        list4.add(loadFromId(24));
        ArrayList<InsulinTypeBean> list5 = new ArrayList<>();
        list5.add(loadFromId(13));
        imp.setFastInsulinTypesPremix(list5);
        imp.setInsulinTypesPremix(list4);

    }


    /**
     * Builds the catalogue from the JSON text held in this method, on the calling thread, with the
     * same title matching as the remote path, and publishes it to typeMap. Because it is
     * synchronous, the constructor and the empty-map refill in the load methods can use the result
     * right away.
     */
    private void getLocalInsulinType() {
        // The text has a data array of five inner arrays of items; the code below reads only each
        // item's id, title and universal_name, and every id here is numeric text, so the parseInt
        // call below succeeds.
        String temp = "{\n" +
                "    \"retCode\": 1,\n" +
                "    \"data\": [\n" +
                "        [\n" +
                "            {\n" +
                "                \"id\": \"9\",\n" +
                "                \"title\": \"诺和锐(速效)\",\n" +
                "                \"value\": \"1\",\n" +
                "                \"pid\": \"4\",\n" +
                "                \"universal_name\": \"门冬胰岛素注射液\",\n" +
                "                \"order_by\": \"504\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": \"10\",\n" +
                "                \"title\": \"优泌乐(速效)\",\n" +
                "                \"value\": \"2\",\n" +
                "                \"pid\": \"4\",\n" +
                "                \"universal_name\": \"赖脯胰岛素注射液\",\n" +
                "                \"order_by\": \"503\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": \"11\",\n" +
                "                \"title\": \"速秀霖(速效)\",\n" +
                "                \"value\": \"3\",\n" +
                "                \"pid\": \"4\",\n" +
                "                \"universal_name\": \"重组赖脯胰岛素\",\n" +
                "                \"order_by\": \"502\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": \"12\",\n" +
                "                \"title\": \"艾倍得(速效)\",\n" +
                "                \"value\": \"4\",\n" +
                "                \"pid\": \"4\",\n" +
                "                \"universal_name\": \"谷赖胰岛素注射液\",\n" +
                "                \"order_by\": \"501\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": \"68\",\n" +
                "                \"title\": \"锐舒霖(速效)\",\n" +
                "                \"value\": \"5\",\n" +
                "                \"pid\": \"4\",\n" +
                "                \"universal_name\": \"门冬胰岛素注射液\",\n" +
                "                \"order_by\": \"505\"\n" +
                "            }\n" +
                "        ],\n" +
                "        [\n" +
                "            {\n" +
                "                \"id\": \"13\",\n" +
                "                \"title\": \"诺和灵R(短效)\",\n" +
                "                \"value\": \"1\",\n" +
                "                \"pid\": \"5\",\n" +
                "                \"universal_name\": \"生物合成人胰岛素\",\n" +
                "                \"order_by\": \"404\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": \"14\",\n" +
                "                \"title\": \"优泌林R(短效)\",\n" +
                "                \"value\": \"2\",\n" +
                "                \"pid\": \"5\",\n" +
                "                \"universal_name\": \"重组人胰岛素\",\n" +
                "                \"order_by\": \"403\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": \"15\",\n" +
                "                \"title\": \"甘舒霖R(短效)\",\n" +
                "                \"value\": \"3\",\n" +
                "                \"pid\": \"5\",\n" +
                "                \"universal_name\": \"通化东宝-重组人胰岛素\",\n" +
                "                \"order_by\": \"402\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": \"16\",\n" +
                "                \"title\": \"重和林R(短效)\",\n" +
                "                \"value\": \"4\",\n" +
                "                \"pid\": \"5\",\n" +
                "                \"universal_name\": \"拜耳-重组人胰岛素注射液\",\n" +
                "                \"order_by\": \"401\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": \"51\",\n" +
                "                \"title\": \"万苏林R(短效)\",\n" +
                "                \"value\": \"5\",\n" +
                "                \"pid\": \"5\",\n" +
                "                \"universal_name\": \"万邦-胰岛素注射液\",\n" +
                "                \"order_by\": \"405\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": \"52\",\n" +
                "                \"title\": \"优思灵R(短效)\",\n" +
                "                \"value\": \"6\",\n" +
                "                \"pid\": \"5\",\n" +
                "                \"universal_name\": \"联邦制药-重组人胰岛素\",\n" +
                "                \"order_by\": \"406\"\n" +
                "            }\n" +
                "        ],\n" +
                "        [\n" +
                "            {\n" +
                "                \"id\": \"17\",\n" +
                "                \"title\": \"诺和灵N(中效)\",\n" +
                "                \"value\": \"1\",\n" +
                "                \"pid\": \"6\",\n" +
                "                \"universal_name\": \"精蛋白生物重组人胰岛素\",\n" +
                "                \"order_by\": \"304\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": \"18\",\n" +
                "                \"title\": \"优泌林N(中效)\",\n" +
                "                \"value\": \"2\",\n" +
                "                \"pid\": \"6\",\n" +
                "                \"universal_name\": \"精蛋白锌重组人胰岛素\",\n" +
                "                \"order_by\": \"303\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": \"19\",\n" +
                "                \"title\": \"甘舒霖N(中效)\",\n" +
                "                \"value\": \"3\",\n" +
                "                \"pid\": \"6\",\n" +
                "                \"universal_name\": \"通化东宝-精蛋白/低精蛋白重组人胰岛素\",\n" +
                "                \"order_by\": \"302\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": \"20\",\n" +
                "                \"title\": \"重和林N(中效)\",\n" +
                "                \"value\": \"4\",\n" +
                "                \"pid\": \"6\",\n" +
                "                \"universal_name\": \"拜耳-精蛋白重组人胰岛素\",\n" +
                "                \"order_by\": \"301\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": \"53\",\n" +
                "                \"title\": \"万苏林N(中效)\",\n" +
                "                \"value\": \"5\",\n" +
                "                \"pid\": \"6\",\n" +
                "                \"universal_name\": \"万邦-低精蛋白锌胰岛素\",\n" +
                "                \"order_by\": \"305\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": \"54\",\n" +
                "                \"title\": \"优思灵N(中效)\",\n" +
                "                \"value\": \"6\",\n" +
                "                \"pid\": \"6\",\n" +
                "                \"universal_name\": \"精蛋白锌重组人胰岛素\",\n" +
                "                \"order_by\": \"306\"\n" +
                "            }\n" +
                "        ],\n" +
                "        [\n" +
                "            {\n" +
                "                \"id\": \"21\",\n" +
                "                \"title\": \"诺和平(长效)\",\n" +
                "                \"value\": \"1\",\n" +
                "                \"pid\": \"7\",\n" +
                "                \"universal_name\": \"地特胰岛素注射液\",\n" +
                "                \"order_by\": \"203\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": \"22\",\n" +
                "                \"title\": \"长秀霖(长效)\",\n" +
                "                \"value\": \"2\",\n" +
                "                \"pid\": \"7\",\n" +
                "                \"universal_name\": \"重组甘精胰岛素注射液\",\n" +
                "                \"order_by\": \"202\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": \"23\",\n" +
                "                \"title\": \"来得时(长效)\",\n" +
                "                \"value\": \"3\",\n" +
                "                \"pid\": \"7\",\n" +
                "                \"universal_name\": \"甘精胰岛素注射液\",\n" +
                "                \"order_by\": \"201\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": \"57\",\n" +
                "                \"title\": \"诺和达(长效)\",\n" +
                "                \"value\": \"4\",\n" +
                "                \"pid\": \"7\",\n" +
                "                \"universal_name\": \"德谷胰岛素注射液\",\n" +
                "                \"order_by\": \"204\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": \"66\",\n" +
                "                \"title\": \"优乐灵(长效)\",\n" +
                "                \"value\": \"7\",\n" +
                "                \"pid\": \"7\",\n" +
                "                \"universal_name\": \"甘精胰岛素注射液\",\n" +
                "                \"order_by\": \"901\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": \"67\",\n" +
                "                \"title\": \"平舒霖(长效)\",\n" +
                "                \"value\": \"8\",\n" +
                "                \"pid\": \"7\",\n" +
                "                \"universal_name\": \"甘精胰岛素注射液\",\n" +
                "                \"order_by\": \"902\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": \"69\",\n" +
                "                \"title\": \"来优时(长效)\",\n" +
                "                \"value\": \"9\",\n" +
                "                \"pid\": \"7\",\n" +
                "                \"universal_name\": \"甘精胰岛素注射液\",\n" +
                "                \"order_by\": \"903\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": \"71\",\n" +
                "                \"title\": \"诺和益(长效)\",\n" +
                "                \"value\": \"11\",\n" +
                "                \"pid\": \"7\",\n" +
                "                \"universal_name\": \"德谷胰岛素利拉鲁肽往射液\",\n" +
                "                \"order_by\": \"905\"\n" +
                "            }\n" +
                "        ],\n" +
                "        [\n" +
                "            {\n" +
                "                \"id\": \"24\",\n" +
                "                \"title\": \"诺和锐30(预混)\",\n" +
                "                \"value\": \"1\",\n" +
                "                \"pid\": \"8\",\n" +
                "                \"universal_name\": \"门冬胰岛素30\",\n" +
                "                \"order_by\": \"109\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": \"25\",\n" +
                "                \"title\": \"诺和灵30R(预混)\",\n" +
                "                \"value\": \"2\",\n" +
                "                \"pid\": \"8\",\n" +
                "                \"universal_name\": \"精蛋白生物合成人胰岛素30R\",\n" +
                "                \"order_by\": \"108\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": \"26\",\n" +
                "                \"title\": \"诺和灵50R(预混)\",\n" +
                "                \"value\": \"3\",\n" +
                "                \"pid\": \"8\",\n" +
                "                \"universal_name\": \"精蛋白生物合成人胰岛素50R\",\n" +
                "                \"order_by\": \"107\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": \"27\",\n" +
                "                \"title\": \"优泌乐70/30(预混)\",\n" +
                "                \"value\": \"4\",\n" +
                "                \"pid\": \"8\",\n" +
                "                \"universal_name\": \"精蛋白锌重组人胰岛素混合\",\n" +
                "                \"order_by\": \"106\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": \"28\",\n" +
                "                \"title\": \"优泌乐25(预混)\",\n" +
                "                \"value\": \"5\",\n" +
                "                \"pid\": \"8\",\n" +
                "                \"universal_name\": \"重组赖脯胰岛素（25）\",\n" +
                "                \"order_by\": \"105\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": \"29\",\n" +
                "                \"title\": \"优泌乐50(预混)\",\n" +
                "                \"value\": \"6\",\n" +
                "                \"pid\": \"8\",\n" +
                "                \"universal_name\": \"重组赖脯胰岛素（50）\",\n" +
                "                \"order_by\": \"104\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": \"30\",\n" +
                "                \"title\": \"重和林M30(预混)\",\n" +
                "                \"value\": \"7\",\n" +
                "                \"pid\": \"8\",\n" +
                "                \"universal_name\": \"拜耳-（精蛋白重组人胰岛素注射液）\",\n" +
                "                \"order_by\": \"103\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": \"31\",\n" +
                "                \"title\": \"甘舒霖30R(预混)\",\n" +
                "                \"value\": \"8\",\n" +
                "                \"pid\": \"8\",\n" +
                "                \"universal_name\": \"30/70混合重组人胰岛素\",\n" +
                "                \"order_by\": \"102\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": \"32\",\n" +
                "                \"title\": \"甘舒霖50R(预混)\",\n" +
                "                \"value\": \"9\",\n" +
                "                \"pid\": \"8\",\n" +
                "                \"universal_name\": \"50/50混合重组人胰岛素\",\n" +
                "                \"order_by\": \"101\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": \"33\",\n" +
                "                \"title\": \"诺和锐50(预混)\",\n" +
                "                \"value\": \"10\",\n" +
                "                \"pid\": \"8\",\n" +
                "                \"universal_name\": \"门冬胰岛素50\",\n" +
                "                \"order_by\": \"100\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": \"56\",\n" +
                "                \"title\": \"甘舒霖40R(预混)\",\n" +
                "                \"value\": \"11\",\n" +
                "                \"pid\": \"8\",\n" +
                "                \"universal_name\": \"40/60混合重组人胰岛素\",\n" +
                "                \"order_by\": \"102\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": \"58\",\n" +
                "                \"title\": \"速秀霖25(预混)\",\n" +
                "                \"value\": \"12\",\n" +
                "                \"pid\": \"8\",\n" +
                "                \"universal_name\": \"精蛋白锌重组赖脯胰岛素混合注射液(25R)\",\n" +
                "                \"order_by\": \"102\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": \"59\",\n" +
                "                \"title\": \"优思灵30R(预混)\",\n" +
                "                \"value\": \"13\",\n" +
                "                \"pid\": \"8\",\n" +
                "                \"universal_name\": \"联邦-(精蛋白锌重组人胰岛素混合）\",\n" +
                "                \"order_by\": \"102\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": \"60\",\n" +
                "                \"title\": \"优思灵50R(预混)\",\n" +
                "                \"value\": \"14\",\n" +
                "                \"pid\": \"8\",\n" +
                "                \"universal_name\": \"联邦-(精蛋白锌重组人胰岛素混合）\",\n" +
                "                \"order_by\": \"102\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": \"61\",\n" +
                "                \"title\": \"万苏林30R(预混)\",\n" +
                "                \"value\": \"15\",\n" +
                "                \"pid\": \"8\",\n" +
                "                \"universal_name\": \"30％中性猪胰岛素和70％低精蛋白锌猪胰岛素\",\n" +
                "                \"order_by\": \"102\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": \"63\",\n" +
                "                \"title\": \"诺和佳(预混)\",\n" +
                "                \"value\": \"18\",\n" +
                "                \"pid\": \"8\",\n" +
                "                \"universal_name\": \"70%的德谷胰岛素和30%的门冬胰岛素\",\n" +
                "                \"order_by\": \"102\"\n" +
                "            }\n" +
                "        ]\n" +
                "    ],\n" +
                "    \"msg\": \"成功\",\n" +
                "    \"elapsed\": 0.029\n" +
                "}";


        // GsonUtils.fromJson turns the fixed text into the same InsulinTypeEntity type the server
        // call returns, so one bean-building loop serves both sources.
        InsulinTypeEntity entity = GsonUtils.fromJson(temp, InsulinTypeEntity.class);
        ArrayList<InsulinTypeEntity.InsulinTypeEntitySubList> datas = entity.getData();
        // If the parsed entity holds no data, typeMap is not assigned and keeps whatever map it
        // held before.
        if (entity != null && !entity.getData().isEmpty()) {
            String[] names = new String[]{context.getString(R.string.insulintype_quick), context.getString(R.string.insulintype_short),
                    context.getString(R.string.insulintype_medium), context.getString(R.string.insulintype_lente), context.getString(R.string.insulintype_premix)};
            Map<Integer, List<InsulinTypeBean>> localMap = new HashMap<>();
            // Same five passes as the remote builder: an item is placed by which string resource
            // its title contains, not by which inner array it came from.
            for (int i = 0; i < 5; i++) {
                String name = names[i];
                List<InsulinTypeBean> beanList = new ArrayList<>();
                for (InsulinTypeEntity.InsulinTypeEntitySubList subList : datas) {
                    for (InsulinTypeEntitySubListItem item : subList) {
                        // A title containing none of the five names is dropped from the catalogue.
                        if (item.getTitle().contains(name)) {
                            item.setType(i);
                            InsulinTypeBean bean = new InsulinTypeBean();
                            bean.universalName = item.getUniversal_name();
                            bean.title = item.getTitle();
                            bean.type = item.getType();
                            bean.id = Integer.parseInt(item.getId());
                            beanList.add(bean);
                        }
                    }
                }
                localMap.put(i, beanList);
            }
            // The callers run this before starting the remote fetch, so a map built by that fetch
            // is published after this one and replaces it.
            typeMap = localMap;
        }
    }


}
