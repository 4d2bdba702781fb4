package com.google.firebase.appdistribution.ktx
