/*
 * Backs the "mine" screen: it places a banner, then attaches debounced click handlers to each row,
 * which open a web page by key, start an activity or show a dialog. The revoke and delete-account
 * rows both end, once confirmed, in a toast and a start of the same 3-second timer. When that
 * timer finishes it stores agreement_status as false and finishes every activity on the stack.
 * Views are found through a per-fragment cache that fills on first lookup and is emptied in
 * onDestroyView. The timer is created in initData and cancelled in onDestroy, so initData must
 * have run before the fragment is destroyed.
 */
package com.ralvitec.animal.mmgcyfyq.ui.mine;

import android.content.Intent;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvitec.animal.mmgcyfyq.R;
import com.ralvitec.animal.mmgcyfyq.common.BaseFragment;
import com.ralvitec.animal.mmgcyfyq.ui.mine.dialog.DeleteUserDialog;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.ActivityStackManager;
import unnamed.AppUtils;
import unnamed.ChannelHelper;
import unnamed.LayoutUtils;
import unnamed.MmkvStore;
import unnamed.ResetAgreementDialog;
import unnamed.WebLauncher;

/**
 *  我的
 */
public final class MineFrag extends BaseFragment {

    /**
     * Shared by both confirmation paths; it stays null until initData builds it.
     */
    @Nullable
    public CountDownTimer countDownTimer;

    /**
     * Kept in a field so the dialog's own cancel callback can reach the instance it belongs to;
     * each tap on the delete row replaces it.
     */
    @Nullable
    public DeleteUserDialog deleteUserDialog;

    /**
     * Maps a view id to the view found under the current root; a lookup that fails is not stored,
     * so it is retried next time.
     */
    @NotNull
    public Map<Integer, View> findViewCache = new LinkedHashMap<>();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a pending exit if the fragment is destroyed inside the 3-second window.
        countDownTimer.cancel();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the hierarchy being torn down, so clearing makes later
        // lookups search the next root instead.
        clearFindViewByIdCache();
    }

    @Override
    public void initView() {
        LayoutUtils.showBanner(requireActivity(), (FrameLayout) findCachedViewById(R.id.fl_mine_n), 0);
    }

    @Override
    public void initData() {
        // Total 3000 ms with 1000 ms ticks; onTick does nothing, so only onFinish has an effect,
        // about 3 s after start().
        countDownTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // The flag is written before the activities close, so the stored revocation is in
                // place by the time the app shuts.
                MmkvStore.INSTANCE.put("agreement_status", false); // 保存当前App阅读状态
                // Finishing every tracked activity is what makes the app exit, as the confirmation
                // toast announces.
                ActivityStackManager.Companion.getInstance().finishAll();
            }
        };

        String channel = ChannelHelper.INSTANCE.getChannel(requireActivity());
        // On a matching channel the delete row is hidden; its listener is still attached below,
        // but a gone view cannot be tapped.
        if (channel.contains("vivo")) {
            ((RelativeLayout) findCachedViewById(R.id.rl_delete)).setVisibility(View.GONE);
        }
        // 用户协议
        AppUtils.setDebouncedClickListener((RelativeLayout) findCachedViewById(R.id.rl_user), new Function0<Unit>() {
            @Override
            public Unit invoke() {
                click();
                // The listener is a Kotlin Function0, so each handler must hand back Unit.INSTANCE
                // after doing its work.
                return Unit.INSTANCE;
            }

            void click() {
                WebLauncher.INSTANCE.start(requireActivity(), "app_user_agreement", "用户协议", 0);
            }
        });

        // 隐私政策
        AppUtils.setDebouncedClickListener((RelativeLayout) findCachedViewById(R.id.rl_privacy), new Function0<Unit>() {
            @Override
            public Unit invoke() {
                click();
                return Unit.INSTANCE;
            }

            void click() {
                WebLauncher.INSTANCE.start(requireActivity(), "privacy_user_agreement", "隐私政策", 0);
            }
        });

        // 关于我们
        AppUtils.setDebouncedClickListener((RelativeLayout) findCachedViewById(R.id.rl_about), new Function0<Unit>() {
            @Override
            public Unit invoke() {
                click();
                return Unit.INSTANCE;
            }

            void click() {
               startActivity(new Intent(requireActivity(), AboutUsActivity.class));
            }
        });

        // 意见反馈
        AppUtils.setDebouncedClickListener((RelativeLayout) findCachedViewById(R.id.rl_idea), new Function0<Unit>() {
            @Override
            public Unit invoke() {
                click();
                return Unit.INSTANCE;
            }

            void click() {
                startActivity(new Intent(requireActivity(), IdesActivity.class));

            }
        });

        // 第三方SDK列表
        AppUtils.setDebouncedClickListener((RelativeLayout) findCachedViewById(R.id.rl_sdk), new Function0<Unit>() {
            @Override
            public Unit invoke() {
                click();
                return Unit.INSTANCE;
            }

            void click() {
                WebLauncher.INSTANCE.start(requireActivity(), "sdk_list_agreement", "第三方SDK列表", 0);
            }
        });

        // 个人信息收集清单
        AppUtils.setDebouncedClickListener((RelativeLayout) findCachedViewById(R.id.rl_info), new Function0<Unit>() {
            @Override
            public Unit invoke() {
                click();
                return Unit.INSTANCE;
            }

            void click() {
                WebLauncher.INSTANCE.start(requireActivity(), "detailed_list_agreement", "收集个人信息明示清单", 0);
            }
        });


        // 协议撤销
        AppUtils.setDebouncedClickListener((RelativeLayout) findCachedViewById(R.id.rl_revocation), new Function0<Unit>() {
            @Override
            public Unit invoke() {
                click();
                return Unit.INSTANCE;
            }

            void click() {
                // Nothing happens on confirm until the dialog's listener fires; only then is the
                // exit countdown started.
                new ResetAgreementDialog(requireActivity(), new ResetAgreementDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        AppUtils.showToast("已撤销协议，3s后将自动退出应用");
                        countDownTimer.start();
                    }
                }).show();
            }
        });

        // 注销用户
        AppUtils.setDebouncedClickListener((RelativeLayout) findCachedViewById(R.id.rl_delete), new Function0<Unit>() {
            @Override
            public Unit invoke() {
                click();
                return Unit.INSTANCE;
            }

            void click() {
                // The field is assigned before show(), so when onCancel runs it dismisses this
                // same instance.
                deleteUserDialog = new DeleteUserDialog(requireActivity(), new DeleteUserDialog.OnDeleteListener() {
                    @Override
                    public void onConfirm() {
                        AppUtils.showToast("已撤销协议，3s后将自动退出应用");
                        countDownTimer.start();
                    }

                    @Override
                    public void onCancel() {
                        deleteUserDialog.dismissDialog();
                    }
                });
                deleteUserDialog.show();
            }
        });

        ((TextView) findCachedViewById(R.id.ll_beian)).getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        // The setFlags call above replaces the paint's whole flag set with only the underline flag
        // rather than adding to it.
        AppUtils.setDebouncedClickListener((TextView) findCachedViewById(R.id.ll_beian), new Function0<Unit>() {
            @Override
            public Unit invoke() {
                click();
                return Unit.INSTANCE;
            }

            void click() {
                WebLauncher.INSTANCE.start(requireContext(), "https://beian.miit.gov.cn/#/Integrated/recordQuery", "备案", 0);
            }
        });
    }

    @Override
    public int getLayoutId() {
        // The ids passed to findCachedViewById are looked up inside this layout.
        return R.layout.frag_mine;
    }

    @Nullable
    public final CountDownTimer getCountDownTimer() {
        return countDownTimer;
    }

    public final void setCountDownTimer(@Nullable CountDownTimer timer) {
        countDownTimer = timer;
    }

    @Nullable
    public final DeleteUserDialog getDeleteUserDialog() {
        return deleteUserDialog;
    }

    public final void setDeleteUserDialog(@Nullable DeleteUserDialog dialog) {
        deleteUserDialog = dialog;
    }

    @Override
    @Nullable
    public View findCachedViewById(int id) {
        // On a hit the cached view is returned at once. On a miss the search runs under getView(),
        // which is null before the view exists or after it is destroyed. In that case, or when the
        // id is not in the hierarchy, the method returns null.
        Map<Integer, View> cache = findViewCache;
        View view = cache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            if (view == null) {
                return null;
            }
            // Only views that were actually found are stored, so the cache never holds null.
            cache.put(id, view);
        }
        return view;
    }

    @Override
    public void clearFindViewByIdCache() {
        findViewCache.clear();
    }
}
