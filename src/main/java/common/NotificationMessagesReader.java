package common;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import models.NotificationMessages;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads the notification messages from NotificationMessages.json on the class path, once. Each
 * entry holds a notification type, the category it is sent under, a title and a message.
 */
public class NotificationMessagesReader {

	/**
	 * Own static field, so the ViolationMessagesReader singleton is a separate object.
	 */
	private static NotificationMessagesReader instance = null;

	private final JSONArray notificationArray;

	/**
	 * Protected so a subclass can load another resource through the same steps.
	 */
	protected NotificationMessagesReader(String resourceName) {
		// Stays "[]" when the resource is absent or reading fails, which gives an empty array.
		String data = "[]";
		try (InputStream in = NotificationMessagesReader.class.getClassLoader().getResourceAsStream(resourceName)) {
			if (in != null) {
				data = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		// JSONArray throws a JSONException if the content is not a JSON array.
		notificationArray = new JSONArray(data);
	}

	/**
	 * Synchronized, so racing first calls still build only one instance.
	 */
	public static synchronized NotificationMessagesReader getInstance() {
		if (instance == null) {
			instance = new NotificationMessagesReader("NotificationMessages.json");
		}
		return instance;
	}

	public JSONArray getNotificationArray() {
		return notificationArray;
	}

	/**
	 * Turns each entry of the array into a NotificationMessages; a missing category stays null.
	 */
	public List<NotificationMessages> notificationsMessageListObject(JSONArray json) {
		List<NotificationMessages> msgList = new ArrayList<NotificationMessages>();
		for (int i = 0; i < json.length(); i++) {
			JSONObject oMsg = json.getJSONObject(i);
			NotificationMessages nObj = new NotificationMessages();
			nObj.setNotificationType(oMsg.getInt("NotificationType"));
			nObj.setNotificationCategory(oMsg.optString("NotificationCategory", null));
			nObj.setTitle(oMsg.getString("Title"));
			nObj.setMessage(oMsg.getString("Message"));
			msgList.add(nObj);
		}
		return msgList;
	}

}
