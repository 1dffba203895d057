/*
 * Keeps one public static list of status records, null until assigned.
 */
package photo.whatsapp.status.face;

import java.util.ArrayList;

public class AppHelper {

	public static ArrayList<StatusGetSeter> statuslist;
}
