// Stands for the MVP framework's IModel (com.jess.arms).
package com.jess.arms.mvp;

public interface IModel {
    void onDestroy();
}
