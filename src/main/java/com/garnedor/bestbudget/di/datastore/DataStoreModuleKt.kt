package com.garnedor.bestbudget.di.datastore
