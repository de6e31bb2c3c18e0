// Stands for the MVP framework's IRepositoryManager (com.jess.arms): hands out Retrofit services.
package com.jess.arms.integration;

public interface IRepositoryManager {
    <T> T obtainRetrofitService(Class<T> service);
}
