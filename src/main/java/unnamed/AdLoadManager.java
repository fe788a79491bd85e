/*
 * Tracks ad price reports and load requests in persistent preferences and sends conversion events
 * to the reporting service once configured thresholds are met. Two parallel rule sets run side by
 * side: the key-behavior list held by AdCache, and a single "Arou" behavior with its own
 * "Arou"-suffixed preference keys. doReport feeds both: report type 0 counts requests through
 * recordLoadRequest, while reportPrice counts rendered prices and calls scheduleEcpmLoad or
 * report1004 when a rule is met. Counters persist across launches until resetState runs, which
 * requestWithListener triggers when the matched aid changes. init must run first, because
 * appContext is used for assets and SDK setup.
 */
package unnamed;

import android.app.Application;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.google.gson.reflect.TypeToken;
import com.kotlin.core.ProxyApi;
import com.kotlin.core.bean.AppLuck;
import com.kotlin.core.bean.ChannelSwitch;
import com.kotlin.core.bean.KeyBehavios;
import com.kotlin.core.bean.KeyBehaviosList;
import com.kotlin.core.bean.LoadStrBean;
import com.kotlin.core.bean.MatchAppBean;
import com.kotlin.core.callback.NetListener;
import com.kotlin.core.callback.ResultCallback;
import com.kotlin.core.callback.StringCallback;
import com.kotlin.core.callback.SuccessCallback;
import com.kotlin.core.config.ProxyConfig;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class AdLoadManager {

    /**
     * Set only by init; readAppLuckJson and initTtSdk dereference it, so calling either before
     * init throws.
     */
    public static Application appContext;
    /**
     * Outer key is the position id passed to getAppLuckByPosition, inner key is ProxyConfig's
     * default source, and the value is the position id string looked up in the AppLuck list. For
     * example, position 2 with default source 6 yields 8. Only positions 0 to 4 and sources 5 to 7
     * are mapped.
     */
    public static final Map<Integer, Map<Integer, Integer>> sourceMap = new HashMap<Integer, Map<Integer, Integer>>() {
        {
            put(0, new HashMap<Integer, Integer>() {
                {
                    put(5, 1);
                    put(6, 6);
                    put(7, 11);
                }
            });
            put(1, new HashMap<Integer, Integer>() {
                {
                    put(5, 2);
                    put(6, 7);
                    put(7, 12);
                }
            });
            put(2, new HashMap<Integer, Integer>() {
                {
                    put(5, 3);
                    put(6, 8);
                    put(7, 13);
                }
            });
            put(3, new HashMap<Integer, Integer>() {
                {
                    put(5, 4);
                    put(6, 9);
                    put(7, 14);
                }
            });
            put(4, new HashMap<Integer, Integer>() {
                {
                    put(5, 5);
                    put(6, 10);
                    put(7, 15);
                }
            });
        }
    };


    /**
     * Handles one rendered-ad price for slot config 1 to 4 and advances the counters that decide
     * whether event 1000 is sent. The Arou rule is checked before the main list, so it still runs
     * after the main rule has already fired. Any malformed numeric field in a behavior throws
     * NumberFormatException out of this method.
     */
    public static void reportPrice(int config, String price) {
        LogUtil.log("上报：type =" + config + "--price =" + price + "--渲染成功次数 = " + PrefStore.getInt("dvIntervalCountSum"));
        // Once set, this flag stops all price reporting for good, because resetState does not
        // clear it, and it also makes isChannelAllowed return false.
        if (PrefStore.getBoolean("firstEcpmMis")) {
            return;
        }
        // Only the first call ever takes this branch. If the cached first eCPM is greater than
        // that first price, the first-eCPM flag is set and nothing else is counted, either now or
        // later.
        if (!PrefStore.getBoolean("isFirstEcmp")) {
            PrefStore.put("isFirstEcmp", true);
            if (AdCache.getInstance().getFirstEcpm() != null && DecimalMath.greaterThan(AdCache.getInstance().getFirstEcpm(), price)) {
                PrefStore.put("firstEcpmMis", true);
                return;
            }
        }
        if (AdCache.getInstance().getArouBehavios() != null) {
            reportArou(config, price);
        }

        ArrayList<KeyBehaviosList> keyBehaviosList = AdCache.getInstance().getKeyBehaviosList();
        if (keyBehaviosList == null || keyBehaviosList.isEmpty()) {
            return;
        }
        // After event 1000 succeeds, the main counters stop moving until resetState runs.
        if (PrefStore.getBoolean("isLoadEcpm", false)) {
            return;
        }

        // Incremented once per call, before the loop, so every list entry sees the same count.
        // With advInterval "3", calls 1 to 3 are processed and the fourth reaches 4 > 3 and
        // returns.
        PrefStore.put("dvIntervalCountSum", PrefStore.getInt("dvIntervalCountSum") + 1);
        for (int i = 0; i < keyBehaviosList.size(); i++) {
            // Each entry stores its rule as a JSON string, and it is parsed again on every report.
            KeyBehavios keyBehavios = HttpClient.getInstance().fromJson(keyBehaviosList.get(i).getKeyBehaviors(), KeyBehavios.class);
            LogUtil.log("keyBehavios:" + i + "==" + keyBehavios.toString());

            // The branch is chosen by the list entry's own type field, while the nested "0"/"1"
            // checks use the type field inside the parsed JSON.
            if ("".equals(keyBehaviosList.get(i).getType())) {
                // bid is a window in minutes measured from the first recorded load request. An
                // entry whose window has passed is skipped, and the remaining entries are still
                // checked.
                if (PrefStore.getLong("firstLoadRequest") > 0) {
                    if ((System.currentTimeMillis() - PrefStore.getLong("firstLoadRequest")) > Long.parseLong(keyBehavios.getBid()) * 60 * 1000) {
                        continue;
                    }
                }
                //上报次数满足了
                if (PrefStore.getInt("dvIntervalCountSum") > Integer.parseInt(keyBehavios.getAdvInterval())) {
                    // Returning here, rather than continuing, ends processing for every later
                    // entry in the list as well.
                    return;
                }
                //总价满足了
                if (StrUtil.isNotEmpty(keyBehavios.getSumPrice())) {
                    // The running total lives under one shared key, so with several empty-type
                    // entries the same price is added once per entry.
                    if (Long.parseLong(keyBehavios.getSumPrice()) > 0) {
                        String sumPrice = PrefStore.getString("sumPrice");
                        LogUtil.log("上报：sumPrice =" + sumPrice);
                        String addPrice = TextUtils.isEmpty(sumPrice) ? price : DecimalMath.add(sumPrice, price, 1);
                        LogUtil.log("上报：addPrice =" + addPrice);
                        PrefStore.put("sumPrice", addPrice);
                        // This fires once the threshold is not greater than the running total. For
                        // example, with threshold "50" and prices "20" then "35", the total
                        // reaches 55 on the second call and the load is scheduled. The loop does
                        // not stop here, so several entries can schedule in one call.
                        if (!DecimalMath.greaterThan(DecimalMath.multiply(keyBehavios.getSumPrice(), "1", 1), addPrice)) {
                            LogUtil.log("上报：总价满足了" + keyBehavios.getSumPrice());
                            scheduleEcpmLoad();
                        }
                    }
                }

            } else {

                if (PrefStore.getLong("firstLoadRequest") > 0) {
                    if ((System.currentTimeMillis() - PrefStore.getLong("firstLoadRequest")) > Long.parseLong(keyBehavios.getBid()) * 60 * 1000) {
                        continue;
                    }
                }
                if (PrefStore.getInt("dvIntervalCountSum") > Integer.parseInt(keyBehavios.getAdvInterval())) {
                    return;
                }

                // Stays -1 when the slot's field is empty or is not exactly two "-"-separated
                // parts, and in that case no counter is bumped below. The part before "-" is the
                // price floor for this slot.
                int oldPrice = -1;
                if (config == 1) {
                    if (!TextUtils.isEmpty(keyBehavios.getKppricenew())) {
                        if (keyBehavios.getKppricenew().split("-").length == 2) {
                            String strPrice = keyBehavios.getKppricenew().split("-")[0];
                            oldPrice = Integer.parseInt(strPrice);
                        }
                    }
                } else if (config == 2) {
                    if (!TextUtils.isEmpty(keyBehavios.getQppricenew())) {
                        if (keyBehavios.getQppricenew().split("-").length == 2) {
                            String strPrice = keyBehavios.getQppricenew().split("-")[0];
                            oldPrice = Integer.parseInt(strPrice);
                        }
                    }
                } else if (config == 3) {
                    if (!TextUtils.isEmpty(keyBehavios.getCppricenew())) {
                        if (keyBehavios.getCppricenew().split("-").length == 2) {
                            String strPrice = keyBehavios.getCppricenew().split("-")[0];
                            oldPrice = Integer.parseInt(strPrice);
                        }
                    }
                } else if (config == 4) {
                    if (!TextUtils.isEmpty(keyBehavios.getSppricenew())) {
                        if (keyBehavios.getSppricenew().split("-").length == 2) {
                            String strPrice = keyBehavios.getSppricenew().split("-")[0];
                            oldPrice = Integer.parseInt(strPrice);
                        }
                    }
                }

                // Type "0" counts prices that reach the slot's floor. For example, kppricenew
                // "30-2" with config 1 and price "35" adds 1 to "kppricenew". The load is
                // scheduled once the four slot counters together reach frequency.
                if (keyBehavios.getType().equals("0")) {
                    if (oldPrice != -1) {
                        if (!DecimalMath.greaterThan(DecimalMath.multiply(String.valueOf(oldPrice), "1", 1), price)) {
                            if (config == 1) {
                                PrefStore.put("kppricenew", PrefStore.getInt("kppricenew", 0) + 1);
                            } else if (config == 2) {
                                PrefStore.put("qppricenew", PrefStore.getInt("qppricenew", 0) + 1);
                            } else if (config == 3) {
                                PrefStore.put("cppricenew", PrefStore.getInt("cppricenew", 0) + 1);
                            } else if (config == 4) {
                                PrefStore.put("sppricenew", PrefStore.getInt("sppricenew", 0) + 1);
                            }
                        }
                    }

                    int kpPriceNew = PrefStore.getInt("kppricenew", 0);
                    int qpPriceNew = PrefStore.getInt("qppricenew", 0);
                    int cpPriceNew = PrefStore.getInt("cppricenew", 0);
                    int spPriceNew = PrefStore.getInt("sppricenew", 0);
                    if ((spPriceNew + kpPriceNew + qpPriceNew + cpPriceNew) >= Integer.parseInt(keyBehavios.getFrequency())) {
                        scheduleEcpmLoad();
                    }

                } else if (keyBehavios.getType().equals("1")) {

                    // Type "1" keeps separate counters with a "1" suffix, so switching a rule's
                    // type never mixes counts with type "0".
                    if (oldPrice != -1) {
                        if (!DecimalMath.greaterThan(DecimalMath.multiply(String.valueOf(oldPrice), "1", 1), price)) {
                            if (config == 1) {
                                PrefStore.put("kppricenew1", PrefStore.getInt("kppricenew1", 0) + 1);
                            } else if (config == 2) {
                                PrefStore.put("qppricenew1", PrefStore.getInt("qppricenew1", 0) + 1);
                            } else if (config == 3) {
                                PrefStore.put("cppricenew1", PrefStore.getInt("cppricenew1", 0) + 1);
                            } else if (config == 4) {
                                PrefStore.put("sppricenew1", PrefStore.getInt("sppricenew1", 0) + 1);
                            }
                        }
                    }
                    //上报频次满足了
                    if (PrefStore.getInt("firstLoadRequestSum", 0) >= Integer.parseInt(keyBehavios.getFrequency())) {
                        //ecpm阀值1
                        //kppricenew
                        boolean kpIsThan = true;
                        if (!TextUtils.isEmpty(keyBehavios.getKppricenew())) {
                            if (keyBehavios.getKppricenew().split("-").length == 2) {
                                int limit = Integer.parseInt(keyBehavios.getKppricenew().split("-")[1]);
                                int newPrice = PrefStore.getInt("kppricenew1", 0);
                                if (newPrice >= limit) {
                                    kpIsThan = true;
                                } else {
                                    kpIsThan = false;
                                }
                            }
                        }
                        //cppricenew
                        boolean cpIsThan = true;
                        if (!TextUtils.isEmpty(keyBehavios.getCppricenew())) {
                            if (keyBehavios.getCppricenew().split("-").length == 2) {
                                int limit = Integer.parseInt(keyBehavios.getCppricenew().split("-")[1]);
                                int newPrice = PrefStore.getInt("cppricenew1", 0);
                                if (newPrice >= limit) {
                                    cpIsThan = true;
                                } else {
                                    cpIsThan = false;
                                }
                            }
                        }
                        //qppricenew
                        boolean qpIsThan = true;
                        if (!TextUtils.isEmpty(keyBehavios.getQppricenew())) {
                            if (keyBehavios.getQppricenew().split("-").length == 2) {
                                int limit = Integer.parseInt(keyBehavios.getQppricenew().split("-")[1]);
                                int newPrice = PrefStore.getInt("qppricenew1", 0);
                                if (newPrice >= limit) {
                                    qpIsThan = true;
                                } else {
                                    qpIsThan = false;
                                }
                            }
                        }
                        //sppricenew
                        boolean spIsThan = true;
                        if (!TextUtils.isEmpty(keyBehavios.getSppricenew())) {
                            if (keyBehavios.getSppricenew().split("-").length == 2) {
                                int limit = Integer.parseInt(keyBehavios.getSppricenew().split("-")[1]);
                                int newPrice = PrefStore.getInt("sppricenew1", 0);
                                if (newPrice >= limit) {
                                    spIsThan = true;
                                } else {
                                    spIsThan = false;
                                }
                            }
                        }

                        // For example, kppricenew "30-2" and cppricenew "10-1" with counters 2 and
                        // 0: cp fails, so nothing is sent yet.
                        if (kpIsThan && cpIsThan && qpIsThan && spIsThan) {
                            scheduleEcpmLoad();
                        }

                    } else {
                        continue;
                    }

                }
            }
        }


    }


    /**
     * Applies the single Arou rule to one price, using "Arou"-suffixed keys that are separate from
     * the main list. When a rule is met, it sets isLoadEcpmArou, stamps ttarou_time and sends
     * event 1004.
     */
    public static void reportArou(int config, String price) {

        LogUtil.log("上报：Arou type =" + config + "--price =" + price + "--渲染成功次数 = " + PrefStore.getInt("dvIntervalCountArouSum"));
        KeyBehavios keyBehaviosArou = AdCache.getInstance().getArouBehavios();
        // After the rule has fired, each later call only compares dates. If ttarou_time falls on
        // yesterday's calendar date, event 1005 is sent, and this happens on every such call
        // during that day.
        if (PrefStore.getBoolean("isLoadEcpmArou", false)) {
            if (TextUtils.equals(formatDate(PrefStore.getLong("ttarou_time")), formatDate(System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS))) {
                LogUtil.log("上报：Arou 次留");
                report1005();
            }
            return;
        }
        if (PrefStore.getLong("firstLoadRequestArou") > 0) {
            if ((System.currentTimeMillis() - PrefStore.getLong("firstLoadRequestArou")) > Long.parseLong(keyBehaviosArou.getBid()) * 60 * 1000) {
                return;
            }
        }
        // Unlike reportPrice, the check comes before the increment. With advInterval "3", counts 0
        // to 3 all pass, so four calls are processed before this returns.
        if (PrefStore.getInt("dvIntervalCountArouSum") > Integer.parseInt(keyBehaviosArou.getAdvInterval())) {
            return;
        }

        PrefStore.put("dvIntervalCountArouSum",
                PrefStore.getInt("dvIntervalCountArouSum") + 1);
        // When a positive total is configured, it alone decides the outcome: the method returns
        // whether or not the total was reached, so the per-slot rules below never run.
        if (keyBehaviosArou.getSumPrice() != null && !"".equals(keyBehaviosArou.getSumPrice())) {
            if (Long.parseLong(keyBehaviosArou.getSumPrice()) > 0) {
                String sumPriceArou = PrefStore.getString("sumPriceArou");
                LogUtil.log("上报：sumPriceArou =" + sumPriceArou);
                String addPriceArou = TextUtils.isEmpty(sumPriceArou) ? price : DecimalMath.add(sumPriceArou,
                        price, 1);
                LogUtil.log("上报：addPriceArou =" + addPriceArou);
                PrefStore.put("sumPriceArou", addPriceArou);
                if (!DecimalMath.greaterThan(DecimalMath.multiply(keyBehaviosArou.getSumPrice(), "1", 1),
                        addPriceArou)) {
                    LogUtil.log("上报：总价满足了Arou:" + keyBehaviosArou.getSumPrice());
                    PrefStore.put("isLoadEcpmArou", true);
                    PrefStore.put("ttarou_time", System.currentTimeMillis());
                    report1004();
                }
                return;
            }
        }
        // kppricenew
        int kpPriceNew = -1;
        if (config == 1) {
            if (!TextUtils.isEmpty(keyBehaviosArou.getKppricenew())) {
                if (keyBehaviosArou.getKppricenew().split("-").length == 2) {
                    String kpPriceNewS = keyBehaviosArou.getKppricenew().split("-")[0];
                    kpPriceNew = Integer.parseInt(kpPriceNewS);
                }
            }
        } else if (config == 2) {
            // qppricenew
            if (!TextUtils.isEmpty(keyBehaviosArou.getQppricenew())) {
                if (keyBehaviosArou.getQppricenew().split("-").length == 2) {
                    String qpPriceNewS = keyBehaviosArou.getQppricenew().split("-")[0];
                    kpPriceNew = Integer.parseInt(qpPriceNewS);
                }
            }
        } else if (config == 3) {
            // cppricenew
            if (!TextUtils.isEmpty(keyBehaviosArou.getCppricenew())) {
                if (keyBehaviosArou.getCppricenew().split("-").length == 2) {
                    String cpPriceNewS = keyBehaviosArou.getCppricenew().split("-")[0];
                    kpPriceNew = Integer.parseInt(cpPriceNewS);
                }
            }
        } else if (config == 4) {
            // sppricenew
            if (!TextUtils.isEmpty(keyBehaviosArou.getSppricenew())) {
                if (keyBehaviosArou.getSppricenew().split("-").length == 2) {
                    String spPriceNewS = keyBehaviosArou.getSppricenew().split("-")[0];
                    kpPriceNew = Integer.parseInt(spPriceNewS);
                }
            }
        }

        // Arou type "0" works like the main type "0": once the four "...Arou" counters together
        // reach frequency, the rule fires.
        if (keyBehaviosArou.getType().equals("0")) {
            if (kpPriceNew != -1) {
                if (!DecimalMath.greaterThan(DecimalMath.multiply(String.valueOf(kpPriceNew), "1", 1), price)) {
                    if (config == 1) {
                        PrefStore.put("kppricenewArou",
                                PrefStore.getInt("kppricenewArou", 0) + 1);
                    } else if (config == 2) {
                        PrefStore.put("qppricenewArou",
                                PrefStore.getInt("qppricenewArou", 0) + 1);
                    } else if (config == 3) {
                        PrefStore.put("cppricenewArou",
                                PrefStore.getInt("cppricenewArou", 0) + 1);
                    } else if (config == 4) {
                        PrefStore.put("sppricenewArou",
                                PrefStore.getInt("sppricenewArou", 0) + 1);
                    }
                }
            }
            int kpPriceNewArou = PrefStore.getInt("kppricenewArou", 0);
            int qpPriceNewArou = PrefStore.getInt("qppricenewArou", 0);
            int cpPriceNewArou = PrefStore.getInt("cppricenewArou", 0);
            int spPriceNewArou = PrefStore.getInt("sppricenewArou", 0);
            if ((spPriceNewArou + kpPriceNewArou + qpPriceNewArou + cpPriceNewArou) >= Integer.parseInt(keyBehaviosArou.getFrequency())) {
                PrefStore.put("isLoadEcpmArou", true);
                PrefStore.put("ttarou_time", System.currentTimeMillis());
                LogUtil.log("上报：Arou 门槛0");
                report1004();
            }

        } else if (keyBehaviosArou.getType().equals("1")) {

            if (kpPriceNew != -1) {
                if (!DecimalMath.greaterThan(DecimalMath.multiply(String.valueOf(kpPriceNew), "1", 1), price)) {
                    if (config == 1) {
                        PrefStore.put("kppricenew1Arou",
                                PrefStore.getInt("kppricenew1Arou", 0) + 1);
                    } else if (config == 2) {
                        PrefStore.put("qppricenew1Arou",
                                PrefStore.getInt("qppricenew1Arou", 0) + 1);
                    } else if (config == 3) {
                        PrefStore.put("cppricenew1Arou",
                                PrefStore.getInt("cppricenew1Arou", 0) + 1);
                    } else if (config == 4) {
                        PrefStore.put("sppricenew1Arou",
                                PrefStore.getInt("sppricenew1Arou", 0) + 1);
                    }
                }
            }

            //上报频次满足了
            if (PrefStore.getInt("firstLoadRequestSumArou", 0) >= Integer.parseInt(keyBehaviosArou.getFrequency())) {
                //ecpm阀值1
                //kppricenew
                boolean kpIsThan = true;
                if (!TextUtils.isEmpty(keyBehaviosArou.getKppricenew())) {
                    if (keyBehaviosArou.getKppricenew().split("-").length == 2) {
                        int limit = Integer.parseInt(keyBehaviosArou.getKppricenew().split("-")[1]);
                        int newPrice = PrefStore.getInt("kppricenew1Arou", 0);
                        if (newPrice >= limit) {
                            kpIsThan = true;
                        } else {
                            kpIsThan = false;
                        }
                    }
                }
                //cppricenew
                boolean cpIsThan = true;
                if (!TextUtils.isEmpty(keyBehaviosArou.getCppricenew())) {
                    if (keyBehaviosArou.getCppricenew().split("-").length == 2) {
                        int limit = Integer.parseInt(keyBehaviosArou.getCppricenew().split("-")[1]);
                        int newPrice = PrefStore.getInt("cppricenew1Arou", 0);
                        if (newPrice >= limit) {
                            cpIsThan = true;
                        } else {
                            cpIsThan = false;
                        }
                    }
                }
                //qppricenew
                boolean qpIsThan = true;
                if (!TextUtils.isEmpty(keyBehaviosArou.getQppricenew())) {
                    if (keyBehaviosArou.getQppricenew().split("-").length == 2) {
                        int limit = Integer.parseInt(keyBehaviosArou.getQppricenew().split("-")[1]);
                        int newPrice = PrefStore.getInt("qppricenew1Arou", 0);
                        if (newPrice >= limit) {
                            qpIsThan = true;
                        } else {
                            qpIsThan = false;
                        }
                    }
                }
                //sppricenew
                boolean spIsThan = true;
                if (!TextUtils.isEmpty(keyBehaviosArou.getSppricenew())) {
                    if (keyBehaviosArou.getSppricenew().split("-").length == 2) {
                        int limit = Integer.parseInt(keyBehaviosArou.getSppricenew().split("-")[1]);
                        int newPrice = PrefStore.getInt("sppricenew1Arou", 0);
                        if (newPrice >= limit) {
                            spIsThan = true;
                        } else {
                            spIsThan = false;
                        }
                    }
                }

                if (kpIsThan && cpIsThan && qpIsThan && spIsThan) {
                    PrefStore.put("isLoadEcpmArou", true);
                    PrefStore.put("ttarou_time", System.currentTimeMillis());
                    LogUtil.log("上报：Arou 门槛1");
                    report1004();
                }

            } else {
                return;
            }

        }


    }

    /**
     * Marks the local threshold as met, then sends event 1000. The success callback sets
     * isLoadEcpm, which halts further counting in reportPrice and recordLoadRequest.
     */
    public static void scheduleEcpmLoad() {
        PrefStore.put("isLoadEcpmLocal", true);
        requestEvent("1000", () -> {
            PrefStore.put("isLoadEcpm", true);
        });
        // Five seconds later on the main thread, the event is sent again if no success has been
        // stored by then. A slow first request can therefore lead to two sends.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!PrefStore.getBoolean("isLoadEcpm", false)) {
                    requestEvent("1000", () -> {
                        PrefStore.put("isLoadEcpm", true);
                    });
                }
            }
        }, 5000);
    }

    /**
     * Called from doReport for report_type 0. The Arou count is updated first and does not depend
     * on the main list being present.
     */
    public static void recordLoadRequest() {
        if (AdCache.getInstance().getArouBehavios() != null) {
            recordArouRequest();
        }
        ArrayList<KeyBehaviosList> keyBehaviosList = AdCache.getInstance().getKeyBehaviosList();
        if (keyBehaviosList == null || keyBehaviosList.isEmpty()) {
            return;
        }
        if (PrefStore.getBoolean("isLoadEcpm", false)) {
            return;
        }

        // The first call stamps the start of the bid window and sets the count to 1. Later calls
        // only increment, so the window start never moves until resetState zeroes it.
        if (PrefStore.getLong("firstLoadRequest") > 0) {
            PrefStore.put("firstLoadRequestSum",
                    PrefStore.getInt("firstLoadRequestSum", 0) + 1);
        } else {
            PrefStore.put("firstLoadRequest", System.currentTimeMillis());
            PrefStore.put("firstLoadRequestSum", 1);
        }
    }

    /**
     * Reached only through recordLoadRequest after it has checked that the Arou behavior exists,
     * since getBid is dereferenced without a check. Counting stops once the bid window passes or
     * the Arou rule has fired.
     */
    public static void recordArouRequest() {
        if (PrefStore.getLong("firstLoadRequestArou") > 0) {
            if ((System.currentTimeMillis() - PrefStore.getLong("firstLoadRequestArou")) > Long.parseLong(AdCache.getInstance().getArouBehavios().getBid()) * 60 * 1000) {
                return;
            }
        }
        if (PrefStore.getBoolean("isLoadEcpmArou", false)) {
            return;
        }

        if (PrefStore.getLong("firstLoadRequestArou") > 0) {
            PrefStore.put("firstLoadRequestSumArou",
                    PrefStore.getInt("firstLoadRequestSumArou", 0) + 1);
        } else {
            PrefStore.put("firstLoadRequestArou", System.currentTimeMillis());
            PrefStore.put("firstLoadRequestSumArou", 1);
        }
    }

    /**
     * Zeroes every threshold counter, flag and window start for both rule sets. It leaves
     * "firstEcpmMis", "isFirstEcmp" and "dvIntervalCountSumAll" untouched, so those survive a
     * reset.
     */
    public static void resetState() {
        //是否本地判断满足阀值  false 不满足 true满足
        PrefStore.put("isLoadEcpmLocal", false);
        //是否满足阀值  false 不满足 true满足
        PrefStore.put("isLoadEcpm", false);
        //上报总次数
        PrefStore.put("dvIntervalCountSum", 0);
        //首次请求时间
        PrefStore.put("firstLoadRequest", 0L);
        //总价
        PrefStore.put("sumPrice", "");
        //价格达标次数
        PrefStore.put("kppricenew", 0);
        PrefStore.put("qppricenew", 0);
        PrefStore.put("cppricenew", 0);
        PrefStore.put("sppricenew", 0);

        PrefStore.put("kppricenew1", 0);
        PrefStore.put("qppricenew1", 0);
        PrefStore.put("cppricenew1", 0);
        PrefStore.put("sppricenew1", 0);

        //请求次数
        PrefStore.put("firstLoadRequestSum", 0);

        //阿肉
        //是否满足阀值  false 不满足 true满足
        PrefStore.put("isLoadEcpmArou", false);
        //上一次穿山甲的次留时间
        PrefStore.put("ttarou_time", 0L);
        //首次请求时间
        PrefStore.put("firstLoadRequestArou", 0L);
        //上报总次数
        PrefStore.put("dvIntervalCountArouSum", 0);
        //总价
        PrefStore.put("sumPriceArou", "");
        //价格达标次数
        PrefStore.put("kppricenewArou", 0);
        PrefStore.put("qppricenewArou", 0);
        PrefStore.put("cppricenewArou", 0);
        PrefStore.put("sppricenewArou", 0);

        PrefStore.put("kppricenew1Arou", 0);
        PrefStore.put("qppricenew1Arou", 0);
        PrefStore.put("cppricenew1Arou", 0);
        PrefStore.put("sppricenew1Arou", 0);

        //请求次数
        PrefStore.put("firstLoadRequestSumArou", 0);
    }

    public static int getChannelStatus() {
        return AdCache.getInstance().getChannelStatus();
    }

    /**
     * Resolves the OAID first, then requests the app config with it, so the listener only runs
     * after both steps have finished.
     */
    public static void loadWithListener(NetListener netListener) {
        fetchOaid(oaid -> {
            requestWithListener(oaid, netListener);
        });
    }

    /**
     * The listener is notified before SDK setup and event handling, so it cannot rely on event 0
     * having been sent.
     */
    public static void requestWithListener(String oaid, NetListener netListener) {
        ApiService.requestAppConfig(ApiService.TYPE_TAG_CONFIG, oaid, () -> {
            if (netListener != null) {
                netListener.onFinish();
            }
            initTtSdk();
            if (AdCache.getInstance().getMatchAppBean() != null) {
                // A different matched aid means a new attribution, so all counters restart and the
                // new aid is stored as the current one.
                if (!StrUtil.isEqual(PrefStore.getString("event1000_aid"), AdCache.getInstance().getMatchAppBean().getAid())) {
                    resetState();
                    PrefStore.put("event1000_aid", AdCache.getInstance().getMatchAppBean().getAid());
                }
            }
            // Event 0 is sent only when the total switch is on, caid1 is empty and the aid is
            // non-empty. It goes out at most once per aid, because the aid is saved only after the
            // send succeeds.
            if (isTotalSwitchOn() && AdCache.getInstance().getMatchAppBean() != null && !StrUtil.isNotEmpty(AdCache.getInstance().getMatchAppBean().getCaid1()) && StrUtil.isNotEmpty(AdCache.getInstance().getMatchAppBean().getAid()) && !StrUtil.isEqual(PrefStore.getString("event0_aid"), AdCache.getInstance().getMatchAppBean().getAid())) {
                requestEvent("0", () -> {
                    PrefStore.put("event0_aid", AdCache.getInstance().getMatchAppBean().getAid());
                });
            }

        });
    }

    public static void acquireAdConfig(String oaid, ResultCallback callback) {
        ApiService.acquireChannelSwitch(ApiService.TYPE_TAG_CONFIG, oaid, callback);
    }


    public static void reportEventCode(String eventCode) {
        reportEventType(eventCode);
    }

    /**
     * Sends the code as "et" on base params built with an empty OAID, so no OAID lookup is needed.
     */
    public static void reportEventType(String eventCode) {
        Map<String, Object> data = ParamBuilder.createBaseParams("");
        data.put("et", eventCode);
        ApiService.sendGifLog(ApiService.TYPE_LOG, data);
    }

    public static void sendLog(String oaid) {
        ApiService.sendStartGifLog(ApiService.TYPE_LOG, oaid);
    }

    public static void setAgree(boolean ifAgreed) {
        PrefStore.put("isAgree", ifAgreed);
    }

    public static boolean isAgreed() {
        return PrefStore.getBoolean("isAgree");
    }

    public static void fetchOaidThenSendLog() {
        fetchOaid(oaid -> {
            sendLog(oaid);
        });
    }

    /**
     * Every event send goes through fetchOaid, so the send happens in the OAID callback, possibly
     * asynchronously.
     */
    public static void requestEvent(String event, SuccessCallback callback) {
        fetchOaid(oaid -> {
            sendEvent(oaid, event, callback);
        });
    }

    public static void sendEvent(String oaid, String event, SuccessCallback callback) {
        Map<String, Object> data = ParamBuilder.createParams(oaid);
        data.put("event", event);
        ApiService.reportAdLog(ApiService.TYPE_REPORT, data, callback);
    }


    /**
     * Uses the first AppLuck from the server config when that list is non-empty, otherwise the
     * first entry from the bundled asset. It returns an empty string when neither source has an
     * entry.
     */
    public static String getAppId() {

        String appId = "";
        LoadStrBean loadStrBean = AdCache.getInstance().getLoadStrBean();
        if (loadStrBean != null && loadStrBean.getAppLuck() != null && loadStrBean.getAppLuck().size() > 0) {
            for (AppLuck adAppLuck : loadStrBean.getAppLuck()) {
                appId = adAppLuck.getAdAppId();
                break;
            }
        } else {
            ArrayList<AppLuck> appLucks = loadAppLuckList();
            if (appLucks != null && appLucks.size() > 0) {
                for (AppLuck adAppLuck : appLucks) {
                    appId = adAppLuck.getAdAppId();
                    break;
                }
            }
        }
        if (StrUtil.isEmpty(appId)) {
            LogUtil.log("未找到appid");
        }
        return appId;
    }

    /**
     * Defaults to on when no config or channel switch has been loaded yet.
     */
    public static boolean isChannelOn() {
        LoadStrBean loadStrBean = AdCache.getInstance().getLoadStrBean();
        if (loadStrBean != null && loadStrBean.getChannelSwitch() != null) {
            return loadStrBean.getChannelSwitch().getChannelSwitchStatus() == 1;
        }
        return true;
    }

    public static int getUseMediation() {
        LoadStrBean loadStrBean = AdCache.getInstance().getLoadStrBean();
        if (loadStrBean != null) {
            return loadStrBean.getUseMediation();
        }
        return 0;
    }

    /**
     * Returns false for good once the first eCPM check in reportPrice has failed. Otherwise the
     * tagged or untagged flag applies, depending on the total switch, and the result defaults to
     * true with no config.
     */
    public static boolean isChannelAllowed() {
        if (PrefStore.getBoolean("firstEcpmMis")) {
            return false;
        }

        LoadStrBean loadStrBean = AdCache.getInstance().getLoadStrBean();
        if (loadStrBean != null && loadStrBean.getChannelSwitch() != null) {
            boolean adSwitchOn = isTotalSwitchOn();
            ChannelSwitch channelSwitch = loadStrBean.getChannelSwitch();
            if (adSwitchOn) {
                return channelSwitch.getHasTagApp() == 1;
            } else {
                return channelSwitch.getNoTagApp() == 1;
            }
        }
        return true;
    }

    public static boolean isTotalSwitchOn() {
        MatchAppBean matchAppBean = AdCache.getInstance().getMatchAppBean();
        return matchAppBean != null && matchAppBean.getTotalSwitch() == 1;
    }

    /**
     * Returns null when the asset cannot be parsed, and callers check for that.
     */
    public static ArrayList<AppLuck> loadAppLuckList() {
        ArrayList<AppLuck> appLucks = null;
        try {
            appLucks = HttpClient.getInstance().fromJson(readAppLuckJson(), new TypeToken<ArrayList<AppLuck>>() {
            }.getType());
        } catch (Exception e) {
            LogUtil.log("assets配置appluck出错了");
        }
        return appLucks;
    }

    /**
     * Maps the position through sourceMap and the default source, then returns the first AppLuck
     * with that position id, looking in the server list first and the asset list second. If the
     * default source is not 5, 6 or 7, requireNonNull throws, the exception is caught, and the
     * result is null.
     */
    public static AppLuck getAppLuckByPosition(int positionId) {
        try {
            String currentSource = "";
            Map<Integer, Integer> idMap = sourceMap.get(positionId);
            // For an unmapped position, currentSource stays empty and matches only an entry whose
            // position id is also empty.
            if (idMap != null) {
                currentSource = Objects.requireNonNull(idMap.get(ProxyConfig.instance().getDefaultSource())).toString();
            }
            LoadStrBean loadStrBean = AdCache.getInstance().getLoadStrBean();
            if (loadStrBean != null && loadStrBean.getAppLuck() != null && loadStrBean.getAppLuck().size() > 0) {
                for (AppLuck appLuckTemp : loadStrBean.getAppLuck()) {
                    if (appLuckTemp.getPositionId().equals(currentSource)) {
                        return appLuckTemp;
                    }
                }
            } else {
                ArrayList<AppLuck> appLucks = loadAppLuckList();
                if (appLucks != null && appLucks.size() > 0) {
                    for (AppLuck appLuckTemp : appLucks) {
                        if (appLuckTemp.getPositionId().equals(currentSource)) {
                            return appLuckTemp;
                        }
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.log("获取appluck失败");
        }
        return null;
    }


    public static void reportWithParams(Map<String, Object> map) {
        fetchOaid(oaid -> {
            doReport(oaid, map);
        });
    }

    /**
     * Mutates the caller's map: extra fields are added and the base params are merged in, so base
     * keys overwrite matching caller keys. report_type must be an Integer and price a Double, or
     * the casts throw.
     */
    public static void doReport(String oaid, Map<String, Object> map) {
        if (map.containsKey("report_type") && (Integer) map.get("report_type") == 0) {
            recordLoadRequest();
        }

        // Type 1 bumps an all-time counter that resetState never clears. It also records whether
        // the local threshold has been met.
        if (map.containsKey("report_type") && (Integer) map.get("report_type") == 1) {
            //上报总次数
            PrefStore.put("dvIntervalCountSumAll",
                    PrefStore.getInt("dvIntervalCountSumAll") + 1);
            map.put("pig", PrefStore.getInt("dvIntervalCountSumAll") + "");
            map.put("carrier", PrefStore.getBoolean("isLoadEcpmLocal", false) ? "1" : "0");

            if (map.containsKey("price")) {
                double price = (double) map.get("price");
                if (price >= 0) {
                    if (AdCache.getInstance().getFirstEcpm() != null) {
                        String sumEcpm = AdCache.getInstance().getFirstEcpm();
                        // Flags the report when the cached first eCPM is greater than this price.
                        if (DecimalMath.greaterThan(sumEcpm, String.valueOf(map.get("price")))) {
                            map.put("network", "1");
                        }
                    }
                }
            }

        }

        // Chosen from the matched promotion channel; "10" is used when there is no match, no
        // channel, or an unlisted channel.
        String localEt = "10";
        if (AdCache.getInstance().getMatchAppBean() != null) {
            if (StrUtil.isNotEmpty(AdCache.getInstance().getMatchAppBean().getTgchannel())) {
                String oceanChannel = AdCache.getInstance().getMatchAppBean().getTgchannel();
                switch (oceanChannel) {
                    case "ks":
                        localEt = "102";
                        break;
                    case "tx":
                        localEt = "103";
                        break;
                    case "oppo":
                        localEt = "104";
                        break;
                    case "vivo":
                        localEt = "105";
                        break;
                    case "huawei":
                        localEt = "106";
                        break;
                    case "xiaomi":
                        localEt = "107";
                        break;
                    case "baidu":
                        localEt = "108";
                        break;
                    case "tt":
                        localEt = "101";
                        break;
                }

            }
        }

        Map<String, Object> data = ParamBuilder.createBaseParams(oaid);
        data.put("et", localEt);

        map.putAll(data);
        // The same merged map is sent to both the log and the ad-log endpoints.
        ApiService.sendGifLog(ApiService.TYPE_LOG, map);
        ApiService.postAdLog(ApiService.TYPE_ADLOG, map);
    }

    public static void report1004() {
        requestEvent("1004", () -> {
        });
    }


    public static void report1005() {
        requestEvent("1005", () -> {
        });
    }

    /**
     * Uses the cached "oaid" preference when present. Otherwise it asks OaidProvider, reports code
     * 90 when that lookup comes back empty, and still passes the empty value on.
     */
    public static void fetchOaid(StringCallback resultCallback) {
        if (StrUtil.isEmpty(PrefStore.getString("oaid"))) {
            OaidProvider.getOaid(new StringCallback() {
                @Override
                public void onResult(String value) {
                    if (StrUtil.isEmpty(value)) {
                        reportEventCode("90");
                    }
                    if (resultCallback != null) {
                        resultCallback.onResult(value);
                    }
                }
            });
        } else {
            // Unlike the lookup branch, this branch does not null-check the callback.
            resultCallback.onResult(PrefStore.getString("oaid"));
        }
    }

    /**
     * Lines are joined without separators, which is harmless for JSON. Any read error is printed
     * and returns whatever was read so far, possibly an empty string.
     */
    public static String readAppLuckJson() {
        StringBuilder json = new StringBuilder();
        try {
            AssetManager assetManager = appContext.getAssets();
            //打开json数据文件并且读取文件数数据
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                    assetManager.open("app_luck.json")))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    json.append(line);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * Does nothing unless an app id is configured. The manager is initialized before
     * TtSdkInitializer, and debug logging is switched on regardless of the config's debug flag.
     */
    public static void initTtSdk() {
        if (StrUtil.isNotEmpty(ProxyApi.config().getTTAppId())) {
            DeviceInfo deviceInfo = new DeviceInfo(ProxyApi.config().getTTAppId(),
                    ProxyApi.config().getApp_channel());
            deviceInfo.setStyle(0);
            deviceInfo.setAllowLocation(false);
            deviceInfo.setAllowPhoneState(false);
            deviceInfo.setDebug(ProxyApi.config().isDebug());

            //开启调试日志
            TtSdkInitializer.setDebugLog(true);
            deviceInfo.setSupportMultiProcess(true);//支持多进程
            TtSdkManager.getInstance().init(appContext, TtSdkInitializer.getConfig());
            TtSdkInitializer.init(appContext, deviceInfo);
            LogUtil.log("ttappid = " + ProxyApi.config().getTTAppId());
        }
    }


    public static String getOaid() {
        return PrefStore.getString("oaid");
    }


    /**
     * Formats with the device's default time zone, so the "yesterday" comparison in reportArou
     * follows local calendar days.
     */
    public static String formatDate(long timeMillis) {
        Date date = new Date(timeMillis);
        GregorianCalendar ca = new GregorianCalendar();
        ca.setTime(date);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(ca.getTime());
    }

    /**
     * Must run before anything that reads assets or initializes the SDK, because both use
     * appContext.
     */
    public static void init(Application application, ProxyConfig config) {
        appContext = application;
        config.setValues();
    }

    public static ProxyConfig getConfig() {
        return ProxyConfig.instance();
    }
}
