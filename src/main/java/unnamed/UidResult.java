/*
 * Holds one uid result as public string fields plus a long timestamp. It has setters for all five
 * fields but getters only for time and errCode.
 */
package unnamed;

public class UidResult {

    public String time;
    public String token;
    public String errCode;
    public String carrier;
    public long timestamp;

    public UidResult() {
    }

    /**
     * Sets only time, errCode and token, in that argument order; carrier stays null and timestamp
     * 0 until their setters run.
     */
    public UidResult(String time, String errCode, String token) {
        this.time = time;
        this.errCode = errCode;
        this.token = token;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }


    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getErrCode() {
        return errCode;
    }

}
