package com.ralvitec.animal.mmgcyfyq.ui;

import android.content.res.TypedArray;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.androidx.source.load.AdCallback;
import com.androidx.source.load.AdLoad;
import com.google.android.material.tabs.TabLayout;
import com.ralvitec.animal.mmgcyfyq.AnimalVoiceApplication;
import com.ralvitec.animal.mmgcyfyq.R;
import com.ralvitec.animal.mmgcyfyq.common.BaseActivity;
import com.ralvitec.animal.mmgcyfyq.ui.drill.DrillFrag;
import com.ralvitec.animal.mmgcyfyq.ui.main.MainFrag;
import com.ralvitec.animal.mmgcyfyq.ui.mine.MineFrag;
import com.ralvitec.animal.mmgcyfyq.ui.translate.TranslateFrag;
import com.kotlin.core.ProxyApi;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.AgreementHelper;
import unnamed.DeleteAppDialog;
import unnamed.GuideController;
import unnamed.GuideLauncher;
import unnamed.GuideListener;
import unnamed.GuideStep;
import unnamed.LayoutUtils;
import unnamed.MmkvStore;
import unnamed.PageChangeListener;
import unnamed.WarnDialog;

public final class MainActivity extends BaseActivity {
   public boolean isFirstExit = true;
   @Nullable
   public MainFrag mainFrag;
   @Nullable
   public TranslateFrag translateFrag;
   @Nullable
   public DrillFrag drillFrag;
   @Nullable
   public MineFrag mineFrag;
   @Nullable
   public TypedArray selectImages;
   @Nullable
   public TypedArray unselectImages;
   public boolean isFromDelete;
   public long lastBackPressTime;
   @Nullable
   public WarnDialog warnDialog;
   @Nullable
   public DeleteAppDialog deleteAppDialog;
   @NotNull
   public Map<Integer, View> viewCache = new LinkedHashMap<>();

   // Looks a view up by id once and keeps it for later calls.
   @Override
   @Nullable
   public View findCachedViewById(int id) {
      Map<Integer, View> map = this.viewCache;
      View view = map.get(id);
      if(view == null) {
         view = this.findViewById(id);
         if(view == null) {
            return null;
         }

         map.put(id, view);
      }

      return view;
   }

   @Nullable
   public final TypedArray getSelectImages() {
      return this.selectImages;
   }

   public final void setSelectImages(@Nullable TypedArray array) {
      this.selectImages = array;
   }

   @Nullable
   public final TypedArray getUnselectImages() {
      return this.unselectImages;
   }

   public final void setUnselectImages(@Nullable TypedArray array) {
      this.unselectImages = array;
   }

   @Nullable
   public final MainFrag getMainFrag() {
      return this.mainFrag;
   }

   public final void setMainFrag(@Nullable MainFrag frag) {
      this.mainFrag = frag;
   }

   @Nullable
   public final DrillFrag getDrillFrag() {
      return this.drillFrag;
   }

   public final void setDrillFrag(@Nullable DrillFrag frag) {
      this.drillFrag = frag;
   }

   @Nullable
   public final MineFrag getMineFrag() {
      return this.mineFrag;
   }

   public final void setMineFrag(@Nullable MineFrag frag) {
      this.mineFrag = frag;
   }

   @Nullable
   public final TranslateFrag getTranslateFrag() {
      return this.translateFrag;
   }

   public final void setTranslateFrag(@Nullable TranslateFrag frag) {
      this.translateFrag = frag;
   }

   private final void setDefaultFragment() {
      FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
      Intrinsics.checkNotNullExpressionValue(transaction, "supportFragmentManager.beginTransaction()");
      MainFrag frag = this.mainFrag;
      Intrinsics.checkNotNull(frag);
      transaction.add(R.id.fl_changeplan, frag).commit();
   }

   public static final void loadSplashFromDialog(MainActivity activity) {
      activity.loadSplash();
   }

   public static final void onAdClosed(MainActivity activity) {
      activity.loadNextInter();
   }

   public static final void onShowDeleteApp(MainActivity activity) {
      activity.showDeleteAppDialog();
   }

   public static final void selectFragment(MainActivity activity, int position) {
      activity.showFragment(position);
   }

   private final void loadSplash() {
      AdLoad.loadS(this, ProxyApi.getAppLuck(ProxyApi.LUCK_SPLASH), (FrameLayout)this.findCachedViewById(R.id.fl_container), false, new AdCallback() {
         @Override
         public void onAdClose() {
            MainActivity.onAdClosed(MainActivity.this);
         }
      });
   }

   private final void loadNextInter() {
      LayoutUtils.showProgress(this, false, new Function0() {
         @Override
         public Object invoke() {
            this.run();
            return Unit.INSTANCE;
         }

         public final void run() {
            if(ProxyApi.getYynXpggTime() > 0) {
               ((AnimalVoiceApplication)AnimalVoiceApplication.Companion.getInstance()).clearCache();
            }

            MainActivity.checkAgreement(MainActivity.this);
         }
      });
   }

   public static final void checkAgreement(MainActivity activity) {
      activity.showAgreementDialog();
   }

   private final void showAgreementDialog() {
      if(!MmkvStore.INSTANCE.getBoolean("agreement_status")) {
         AgreementHelper.INSTANCE.show(this, new AgreementHelper.AgreementListener() {
            @Override
            public void onAgree() {
               MmkvStore.INSTANCE.put("agreement_status", Boolean.TRUE);
               MainActivity.onAgreed(MainActivity.this);
            }

            @Override
            public void onRefuse() {
               MmkvStore.INSTANCE.put("agreement_status", Boolean.FALSE);
               MainActivity.this.finish();
            }
         });
      } else {
         this.startMainFlow();
      }

   }

   public static final void onAgreed(MainActivity activity) {
      activity.startMainFlow();
   }

   private final void startMainFlow() {
      ((AnimalVoiceApplication)AnimalVoiceApplication.Companion.getInstance()).initAds();
      this.showGuide();
      if(this.isFromDelete) {
         this.showDeleteAppDialog();
      }

   }

   public static final void triggerGuide(MainActivity activity) {
      activity.showGuide();
   }

   private final void showGuide() {
      if(MmkvStore.INSTANCE.getBoolean("isGuideFirst")) {
         return;
      }
      GuideLauncher.with(this).setLabel("erpress").setOnlyOnce(true).setGuideListener(new GuideListener() {
         @Override
         public void onHide(@Nullable GuideController controller) {
            Log.e("guide ", "引导层隐藏");
         }

         @Override
         public void onShow(@Nullable GuideController controller) {
            Log.e("guide ", "引导层显示");
         }
      }).setPageChangedListener(new PageChangeListener() {
         @Override
         public void onPageChanged(int page) {
            Log.e("guide ", Intrinsics.stringPlus("引导页切换：", Integer.valueOf(page)));
         }
      }).addPage(GuideStep.newInstance().setLayoutRes(R.layout.view_guide).setEverywhere(false).setOnLayoutInflated(MainActivity::onGuideLayoutInflated)).show();
   }

   public static final void onGuideLayoutInflated(View view, GuideController controller) {
      ((RelativeLayout)view.findViewById(R.id.ll_guide)).setOnClickListener(clicked -> onGuideClick(controller, clicked));
   }

   public static final void onGuideClick(GuideController controller, View view) {
      MmkvStore.INSTANCE.put("isGuideFirst", Boolean.TRUE);
      if(controller != null) {
         controller.dismiss();
      }

   }

   public static final boolean isFromDeleteExtra(MainActivity activity) {
      return activity.isFromDelete;
   }

   private final void showDeleteAppDialog() {
      if(this.deleteAppDialog == null) {
         this.deleteAppDialog = new DeleteAppDialog(this);
      }

      if(!this.isFinishing() && !this.isDestroyed()) {
         if(this.deleteAppDialog != null) {
            this.deleteAppDialog.show();
         }
      }

   }

   public static final WarnDialog getWarnDialog(MainActivity activity) {
      return activity.warnDialog;
   }

   public static final void setWarnDialog(MainActivity activity, WarnDialog dialog) {
      activity.warnDialog = dialog;
   }

   private final void initTab() {
      String[] tabs = this.getResources().getStringArray(R.array.tabs);
      Intrinsics.checkNotNullExpressionValue(tabs, "resources.getStringArray(R.array.tabs)");
      int count = tabs.length;

      for(int i = 0; i < count; ++i) {
         this.addCustomTab(i);
      }

   }

   public final void addCustomTab(int position) {
      String[] stringArray = getResources().getStringArray(R.array.tabs);
      Intrinsics.checkNotNullExpressionValue(stringArray, "resources.getStringArray(R.array.tabs)");
      View tabView=getLayoutInflater().inflate(R.layout.item_tab,null);
      ((ImageView) tabView.findViewById(R.id.iv_tab)).setImageResource(
          position==0?selectImages.getResourceId(position,0):unselectImages.getResourceId(position,0)
      );
      ((TextView) tabView.findViewById(R.id.tv_tab)).setTextColor(
          position==0?getResources().getColor(R.color.color_accent):getResources().getColor(R.color.color_A2A2A2)
      );
      ((TextView) tabView.findViewById(R.id.tv_tab)).setText(stringArray[position]);
      TabLayout.Tab tab=((TabLayout) findCachedViewById(R.id.changeplan_tab)).newTab().setCustomView(tabView);
      ((TabLayout) findCachedViewById(R.id.changeplan_tab)).addTab(tab);
   }

   private final void showFragment(int position) {
      FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
      Intrinsics.checkNotNullExpressionValue(transaction,"supportFragmentManager.beginTransaction()");
      hideFragment(transaction);
      Fragment fragment;
      if(position==0){
          fragment=mainFrag;
          if(fragment!=null){
              transaction.show(fragment);
          }else{
              fragment =new MainFrag();
              mainFrag= (MainFrag) fragment;
              transaction.add(R.id.fl_changeplan,fragment);
          }
      } else if(position==1){
          fragment=translateFrag;
          if(fragment!=null){
              transaction.show(fragment);
          }else{
              fragment =new TranslateFrag();
              translateFrag= (TranslateFrag) fragment;
              transaction.add(R.id.fl_changeplan,fragment);
          }
      }else if(position==2){
          fragment=drillFrag;
          if(fragment!=null){
              transaction.show(fragment);
          }else{
              fragment =new DrillFrag();
              drillFrag= (DrillFrag) fragment;
              transaction.add(R.id.fl_changeplan,fragment);
          }
      }else if(position==3){
          fragment=mineFrag;
          if(fragment!=null){
              transaction.show(fragment);
          }else{
              fragment =new MineFrag();
              mineFrag= (MineFrag) fragment;
              transaction.add(R.id.fl_changeplan,fragment);
          }
      }
      transaction.commit();
   }

   private final void hideFragment(FragmentTransaction transaction) {
     if(mainFrag!=null){
         transaction.hide(mainFrag);
     }
      if(translateFrag!=null){
          transaction.hide(translateFrag);
      }
      if(drillFrag!=null){
          transaction.hide(drillFrag);
      }
      if(mineFrag!=null){
          transaction.hide(mineFrag);
      }

   }

   @Override
   public int getLayoutId() {
      return R.layout.change_plan_main;
   }

   @Override
   public void initView() {
   }

   @Override
   public void initData() {
      this.isFromDelete =this.getIntent().getBooleanExtra("isFromDelete", false);
      mainFrag=new MainFrag();
      setDefaultFragment();
      selectImages=getResources().obtainTypedArray(R.array.select_images);
      unselectImages=getResources().obtainTypedArray(R.array.unselect_images);
      initTab();
      ((TabLayout) findCachedViewById(R.id.changeplan_tab)).addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
          @Override
          public void onTabReselected(@Nullable TabLayout.Tab tab) {

          }

          @Override
          public void onTabSelected(@Nullable TabLayout.Tab tab) {
              Intrinsics.checkNotNull(tab);
              View tabView=tab.getCustomView();
              Intrinsics.checkNotNull(tabView);
              ((TextView) tabView.findViewById(R.id.tv_tab)).setTextColor(getResources().getColor(R.color.color_accent));
              ((ImageView) tabView.findViewById(R.id.iv_tab)).setImageResource(selectImages.getResourceId(tab.getPosition(),0));
              MainActivity.selectFragment(MainActivity.this, tab.getPosition());
          }

          @Override
          public void onTabUnselected(@Nullable TabLayout.Tab tab) {
              Intrinsics.checkNotNull(tab);
              View tabView=tab.getCustomView();
              Intrinsics.checkNotNull(tabView);
              ((TextView) tabView.findViewById(R.id.tv_tab)).setTextColor(getResources().getColor(R.color.color_A2A2A2));
              ((ImageView) tabView.findViewById(R.id.iv_tab)).setImageResource(
                  unselectImages.getResourceId(tab.getPosition(),0)
              );
          }
      });
      LayoutUtils.showAndRun(this, false, new Function0() {
         @Override
         public Object invoke() {
            this.run();
            return Unit.INSTANCE;
         }

         public final void run() {
            if(ProxyApi.isMarker()) {
               if(ProxyApi.isAppSwitch()) {
                  if(MainActivity.getWarnDialog(MainActivity.this) == null) {
                     MainActivity.setWarnDialog(MainActivity.this, new WarnDialog(MainActivity.this));
                  }

                  WarnDialog dialog = MainActivity.getWarnDialog(MainActivity.this);
                  if(dialog != null) {
                     dialog.setOnWarnListener(new WarnDialog.OnWarnListener() {
                        @Override
                        public void onConfirm() {
                           MainActivity.loadSplashFromDialog(MainActivity.this);
                        }

                        @Override
                        public void close() {
                           MainActivity.onAdClosed(MainActivity.this);
                        }
                     });
                  }

                  if(!MainActivity.this.isFinishing() && !MainActivity.this.isDestroyed()) {
                     if(dialog != null) {
                        dialog.show();
                     }
                  }
               } else {
                  MainActivity.checkAgreement(MainActivity.this);
               }
            } else {
               MainActivity.triggerGuide(MainActivity.this);
               if(MainActivity.isFromDeleteExtra(MainActivity.this)) {
                  MainActivity.onShowDeleteApp(MainActivity.this);
               }
            }

         }
      });
   }

   // A second back press within two seconds leaves the app.
   @Override
   public void onBackPressed() {
      long now = System.currentTimeMillis();
      if (now - lastBackPressTime > 2000L) {
         Toast.makeText(this, "请再按一次退出程序", Toast.LENGTH_SHORT).show();
         lastBackPressTime = now;
      } else if (isFirstExit) {
         isFirstExit = false;
         ((AnimalVoiceApplication) AnimalVoiceApplication.Companion.getInstance()).onExit();
         LayoutUtils.showAndRun(this, false, new Function0() {
            @Override
            public Object invoke() {
               this.run();
               return Unit.INSTANCE;
            }

            public final void run() {
               MainActivity.this.finish();
            }
         });
      }

   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      TypedArray typedArray = this.selectImages;
      Intrinsics.checkNotNull(typedArray);
      typedArray.recycle();
      typedArray = this.unselectImages;
      Intrinsics.checkNotNull(typedArray);
      typedArray.recycle();
      if(this.warnDialog != null) {
         this.warnDialog.dismiss();
      }
      if(this.deleteAppDialog != null) {
         this.deleteAppDialog.dismiss();
      }
   }

   @Override
   public void clearViewCache() {
      viewCache.clear();
   }

}
