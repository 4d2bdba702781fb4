package com.garnedor.bestbudget;

public final class BuildConfig {
}
