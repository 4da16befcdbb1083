// Stand-in for the SMS gateway the backend sends verification codes through: it logs each message
// and keeps the last code per phone so that a run or a test can read it.
package backend;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

public final class SmsGateway {
    private static final Logger LOG = Logger.getLogger(SmsGateway.class.getName());

    private final Map<String, String> lastCodes = new ConcurrentHashMap<>();

    void sendCode(String phone, String code) {
        lastCodes.put(phone, code);
        LOG.info("SMS to " + phone + ": verification code " + code);
    }

    /** The last code sent to the phone, or null when none was sent. */
    public String lastCode(String phone) {
        return lastCodes.get(phone);
    }
}
