package com.almeros.android.multitouch;

public final class R
{
  public static final class drawable
  {
    public static final int basketball = 2130837507;
    public static final int earth = 2130837533;
    public static final int stars = 2130837540;
  }

  public static final class id
  {
    public static final int imageView = 2131230737;
  }

  public static final class layout
  {
    public static final int main = 2130903046;
  }

  public static final class string
  {
    public static final int app_name = 2130968576;
  }
}
