/*
 * A plain record of four string fields: category and status have getters and setters, while count
 * and image link can only be set, never read back.
 */
package photo.whatsapp.status.face;

public class StatusGetSeter {

	private String category;
	private String count;
	private String status;
	private String imagelink;

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setImagelink(String imagelink) {
		this.imagelink = imagelink;
	}
}
