package unnamed;

/**
 * The message lives in a public field; getMessage() returns null because super() receives no
 * message. The factories below use codes from -100 downward.
 */
public class ApiException extends Exception {

    public String message;
    public int code;

    public ApiException(int code, String message) {
        super();
        this.code = code;
        this.message = message;
    }

    /**
     * Error for an invalid bId parameter.
     */
    public static Exception bIdError() {
        return new ApiException(-100, "bId参数错误");
    }

    /**
     * Error for an invalid sex parameter.
     */
    public static Exception sexError() {
        return new ApiException(-101, "sex参数错误");
    }

    /**
     * Error for invalid account information.
     */
    public static Exception accountInfoError() {
        return new ApiException(-102, "账号信息错误");
    }

}
