/*
 * A keyframe animation over AnimatedValue that does not interpolate: any progress yields the
 * keyframe's start value.
 */
package unnamed;

import java.util.List;

public class ValueKeyframeAnimation extends KeyframeAnimation<AnimatedValue> {

  public ValueKeyframeAnimation(List<Keyframe<AnimatedValue>> keyframes) {
    super(keyframes);
  }

  @Override
  public AnimatedValue getValue(Keyframe<AnimatedValue> keyframe, float keyframeProgress) {
    return keyframe.startValue;
  }
}
