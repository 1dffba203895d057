package photo.whatsapp.status.face;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
