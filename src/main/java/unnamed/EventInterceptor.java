package unnamed;

import androidx.annotation.NonNull;

import com.bytedance.applog.event.EventBasicData;

import org.json.JSONObject;

/**
 * 事件拦截接口
 *
 */
public interface EventInterceptor {

    /**
     * 优先级
     *
     * @return 优先级
     */
    int getPriority();

    /**
     * 事件拦截
     *
     * @param type        事件类型
     * @param event       事件名称
     * @param rawParams   原始参数
     * @param basicParams 预置参数
     * @return 拦截结果
     */
    EventResult intercept(int type, @NonNull String event, @NonNull JSONObject rawParams, @NonNull EventBasicData basicParams);
}
