/*
 * GuideOptions implementation that stores nothing: its setters ignore their arguments and its
 * getters return fixed values. It reports a guide that is not enabled and not showing, with zero
 * count, offset, index and step, and a null tag, data and JSON. isLastStep, isOverlayVisible,
 * isValid and isWrapContent still return true.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 空实现
 */
@Deprecated
public class EmptyOptions implements GuideOptions {
    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public boolean isDismissed() {
        return false;
    }

    @Override
    public int getOffset() {
        return 0;
    }

    @Override
    public int getIndex() {
        return 0;
    }

    @Override
    public void setIndex(int index) {
    }

    @Override
    public void setAutoDismiss(boolean autoDismiss) {

    }

    @Override
    public Object getTag() {
        return null;
    }

    @Override
    public boolean isCancelable() {
        return false;
    }

    @Override
    public boolean isFinished() {
        return false;
    }

    @Override
    public boolean isShowing() {
        return false;
    }

    @Override
    public boolean isLastStep() {
        // Returns true even though getCount is 0, so step logic treats this object as already on
        // its last step.
        return true;
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public boolean isOverlayVisible() {
        return true;
    }

    @Override
    public Object getData() {
        return null;
    }

    @Override
    public JSONObject toJson() {
        // Returns null rather than an empty JSONObject, so a caller that serializes options must
        // check for null.
        return null;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public boolean isWrapContent() {
        return true;
    }

    @Override
    public int getCurrentStep() {
        return 0;
    }

    @Override
    public void setCurrentStep(int currentStep) {
    }

    @Override
    public void setRestored(boolean restored) {
    }
}
