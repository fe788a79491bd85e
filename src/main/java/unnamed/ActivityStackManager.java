/*
 * Keeps a stack of live Activity objects in the order they were pushed, so the oldest sits at the
 * bottom and the newest at the top. Callers push an activity when it starts, then later either
 * remove it from the stack without finishing it or finish it through this class. Lookups by class
 * scan the stack from bottom to top. The stack field stays null until the first push, so most read
 * paths treat null as empty. A shared instance is created on demand by the holder's double-checked
 * getInstance, while the static getter and setter read or replace that same field directly without
 * ever creating it.
 */
package unnamed;

import android.app.Activity;
import android.os.Process;

import java.util.Stack;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 使用单例+Stack管理Activity
 * 允许添加，移除，查询，关闭以及退出应用
 * <p>
 * 与Activity顺序对应，第一个入栈的Activity一定在栈底，最后一个入栈的Activity一定在栈顶
 */
@SuppressWarnings("unused")
public final class ActivityStackManager {

    /**
     * Null until the first push; getActivity, getTopActivity, getActivityCount, removeActivity and
     * finishAll all treat null as an empty stack.
     */
    @Nullable
    public Stack<Activity> activityStack;

    public ActivityStackManager() {
    }

    @NotNull
    public static final InstanceHolder Companion = new InstanceHolder();

    public static final class InstanceHolder {
        @Nullable
        public final ActivityStackManager getInstance() {
            // 双重检查加锁，延迟创建单例
            if (instance == null) {
                // Two threads that both saw null wait on the class lock here, and the second check
                // stops the later one from replacing the instance the first one created.
                synchronized (ActivityStackManager.class) {
                    if (instance == null) {
                        instance = new ActivityStackManager();
                    }
                }
            }

            return instance;
        }

        public InstanceHolder() {
        }
    }

    @Nullable
    public static ActivityStackManager instance;

    /**
     * Returns the field as it stands, so it yields null until the holder's getInstance or
     * setInstance has run.
     */
    public static final ActivityStackManager getInstance() {
        return instance;
    }

    public static final void setInstance(ActivityStackManager manager) {
        instance = manager;
    }

    /**
     * 从集合中获取特定的Activity
     *
     * @param cls Activity字节码
     * @return 字节码所对应的Activity，未找到则返回null
     */
    @Nullable
    public final Activity getActivity(@NotNull Class<?> cls) {
        Intrinsics.checkNotNullParameter(cls, "cls");
        if (this.activityStack == null) {
            return null;
        } else {
            // Iteration goes from bottom to top, so if two instances of the same class were
            // pushed, the earlier one is returned.
            for (Activity activity: this.activityStack) {
                // Only the exact runtime class matches, so a subclass instance of cls is not
                // returned.
                if (Intrinsics.areEqual(activity.getClass(), cls)) {
                    return activity;
                }
            }

            return null;
        }
    }

    /**
     * 入栈方法
     *
     * @param activity 压入栈中的Activity
     */
    public final void push(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (this.activityStack == null) {
            this.activityStack = new Stack<Activity>();
        }

        //noinspection ConstantConditions
        this.activityStack.add(activity);
    }

    /**
     * 从堆栈顶部获取元素, 如果为空则返回null
     *
     * @return 堆栈最后一个元素
     */
    @Nullable
    public final Activity getTopActivity() {
        return this.activityStack == null || this.activityStack.isEmpty() ? null : this.activityStack.lastElement();
    }

    /**
     * 从集合中移除Activity
     * 该方法不会结束Activity
     *
     * @param activity 用该Activity进行移除
     */
    public final void removeActivity(@Nullable Activity activity) {
        if (activity != null) {
            if (this.activityStack != null) {
                // Removes only the first occurrence that is equal to the argument, and leaves the
                // activity itself running.
                this.activityStack.remove(activity);
            }

        }
    }

    /**
     * 结束指定的Activity
     *
     * @param activity 指定结束的Activity
     */
    public final void finishActivity(@Nullable Activity activity) {
        // An activity that is already finishing is left untouched, including its entry in the
        // stack.
        if (activity != null && !activity.isFinishing()) {
            this.activityStack.remove(activity);
            activity.finish();
        }
    }

    /**
     * 移除所有Activity
     */
    public final void finishAll() {
        if (this.activityStack == null) {
            return;
        }
        for (Activity activity : this.activityStack) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }

        // Clearing after the loop, not during it, avoids modifying the Stack while it is being
        // iterated, which would throw ConcurrentModificationException.
        this.activityStack.clear();
    }

    /**
     * 移除顶层Activity
     */
    public final void finishTopActivity() {
        if (this.activityStack != null && !this.activityStack.isEmpty()) {
            // If the top activity is already finishing, finishActivity does nothing, so it stays
            // on top.
            finishActivity(this.activityStack.lastElement());
        }
    }

    /**
     * 移除指定Activity
     *
     * @param cls 指定移除Activity的类型
     */
    public final void finishActivityByClass(@NotNull Class<?> cls) {
        Intrinsics.checkNotNullParameter(cls, "cls");

        for (Activity activity: this.activityStack) {
            if (Intrinsics.areEqual(activity.getClass(), cls)) {
                finishActivity(activity);
                // Stopping here finishes only the oldest match. It is also required because
                // finishActivity removes the entry from the stack being iterated, and continuing
                // the loop would then throw ConcurrentModificationException.
                break;
            }
        }
    }

    /**
     * 获取活动Activity的数量
     */
    public final int getActivityCount() {
        return this.activityStack == null ? 0 : this.activityStack.size();
    }

    /**
     * 移除所有Activity并退出应用
     */
    public final void exitApp() {
        try {
            // Every tracked activity gets finish called before the process is ended.
            finishAll();
            System.exit(0);
            Process.killProcess(Process.myPid());
        } catch (Exception e) {
            // Any exception is printed and swallowed, so exitApp never throws to its caller.
            e.printStackTrace();
        }
    }
}
