package models;

/**
 * One notification or violation message: its type id, the category it is sent under, and the
 * title and message shown to the driver.
 */
public class NotificationMessages {
	/**
	 * For entries from ViolationMessages.json this holds the violation type id.
	 */
	private int notificationType;
	/**
	 * Null when the entry has no NotificationCategory.
	 */
	private String notificationCategory;
	private String title;
	private String message;

	public int getNotificationType() {
		return notificationType;
	}

	public void setNotificationType(int notificationType) {
		this.notificationType = notificationType;
	}

	public String getNotificationCategory() {
		return notificationCategory;
	}

	public void setNotificationCategory(String notificationCategory) {
		this.notificationCategory = notificationCategory;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

}
