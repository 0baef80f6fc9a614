// Local stand-in for the service that delivers the app's alert e-mail: it keeps each message it accepts in an outbox folder.
package app.mail;

import android.content.Context;
import android.util.Patterns;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/** Accepts a message for a well-formed address and keeps it whole; refuses an address it can't deliver to. */
public final class MailService {
    /** The address can't be delivered to. */
    public static final class RefusedException extends Exception {
        public RefusedException(String address) {
            super("Refused address: " + address);
        }
    }

    /** The folder that holds one folder for each message accepted. */
    public static File outbox(Context context) {
        return new File(context.createDeviceProtectedStorageContext().getFilesDir(), "outbox");
    }

    /** Keeps the message as a folder of the outbox: message.txt with recipient, subject and body, beside a copy of each attachment. */
    public static void send(Context context, String to, String subject, String body, List<File> attachments)
            throws IOException, RefusedException {
        if (!Patterns.EMAIL_ADDRESS.matcher(to).matches()) throw new RefusedException(to);
        File outbox = outbox(context);
        outbox.mkdirs();
        File message = Files.createTempDirectory(outbox.toPath(), "message_").toFile();
        String text = "To: " + to + "\nSubject: " + subject + "\n\n" + body + "\n";
        Files.write(new File(message, "message.txt").toPath(), text.getBytes(StandardCharsets.UTF_8));
        for (File attachment : attachments) {
            Files.copy(attachment.toPath(), new File(message, attachment.getName()).toPath());
        }
    }
}
