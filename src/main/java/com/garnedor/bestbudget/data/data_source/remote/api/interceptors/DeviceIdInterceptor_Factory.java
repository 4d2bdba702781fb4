/*
 * Dagger factory for DeviceIdInterceptor whose create() hands out one shared factory instead of a
 * new one per call. get() still builds a new interceptor each time through the no-argument
 * constructor.
 */
package com.garnedor.bestbudget.data.data_source.remote.api.interceptors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeviceIdInterceptor_Factory implements Factory<DeviceIdInterceptor> {
  @Override
  public DeviceIdInterceptor get() {
    return newInstance();
  }

  public static DeviceIdInterceptor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeviceIdInterceptor newInstance() {
    return new DeviceIdInterceptor();
  }

  /**
   * Holder idiom: the JVM initializes this class on the first create() call, so INSTANCE is built
   * lazily and exactly once, even across threads.
   */
  private static final class InstanceHolder {
    static final DeviceIdInterceptor_Factory INSTANCE = new DeviceIdInterceptor_Factory();
  }
}
