package app.duration
